/*
 * Gives typed access to the error text, title text and RecyclerView of the item_inverters_list
 * layout. It binds no variable, so callers fill these views directly. Each static inflate and bind
 * factory ends in ViewDataBinding.inflateInternal or bind with the item_inverters_list layout id.
 * The overloads without a component pass DataBindingUtil's default one.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatefen.solarapp.android.R;

public abstract class ItemInvertersListBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  /**
   * The views are stored in final fields, so the same list and text views stay in use for the
   * binding's lifetime.
   */
  protected ItemInvertersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorView, RecyclerView list, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.list = list;
    this.title = title;
  }

  /**
   * Requires a non-null parent. The parent supplies layout params and, when attachToRoot is true,
   * receives the inflated view.
   */
  @NonNull
  public static ItemInvertersListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInvertersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInvertersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvertersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null here, unlike in the public three-argument overload above.
    return ViewDataBinding.<ItemInvertersListBinding>inflateInternal(inflater, R.layout.item_inverters_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemInvertersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds getRoot() to a container
    // itself.
    return ViewDataBinding.<ItemInvertersListBinding>inflateInternal(inflater, R.layout.item_inverters_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemInvertersListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from item_inverters_list. The
    // cast depends on that layout id.
    return (ItemInvertersListBinding)bind(component, view, R.layout.item_inverters_list);
  }
}
