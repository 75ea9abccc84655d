/*
 * Exposes the shop layout's one named view, the downloads LinearLayout, through the data binding
 * runtime. Every static inflate and bind overload ends in a ViewDataBinding helper keyed by
 * R.layout.fragment_shop. Those without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), and those taking one are marked deprecated. The object
 * itself comes from the runtime, and the protected constructor only stores the view it is handed.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

public abstract class FragmentShopBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout downloads;

  protected FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout downloads) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloads = downloads;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, null, false, component);
  }

  public static FragmentShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's protected bind(Object, View, int). The cast expects the
    // runtime to map this layout id to a FragmentShopBinding.
    return (FragmentShopBinding)bind(component, view, R.layout.fragment_shop);
  }
}
