/*
 * Declares the pro scanner layout's error view, loading view and swipe-refresh root as public
 * fields, plus static methods to inflate or bind that layout. Overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and delegate to the component-taking versions. Those
 * versions call ViewDataBinding helpers with R.layout.fragment_pro_scanner to build the concrete
 * subclass.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.view.LoadingView;

import com.quatefen.solarapp.android.R;
import com.quatefen.solarapp.android.widget.ErrorView;

public abstract class FragmentProScannerBinding extends ViewDataBinding {
  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LoadingView proShopLoadingView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  protected FragmentProScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorView errorView, LoadingView proShopLoadingView, SwipeRefreshLayout swipeRefresh) {
    // The superclass constructor runs before the fields are set; FragmentProScannerBindingImpl
    // passes 0 as the field count because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.proShopLoadingView = proShopLoadingView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentProScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static FragmentProScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root. With false, root only supplies layout
    // params, or none when root is null.
    return ViewDataBinding.<FragmentProScannerBinding>inflateInternal(inflater, R.layout.fragment_pro_scanner, root, attachToRoot, component);
  }

  @Nullable
  @Deprecated
  public static FragmentProScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, but with no parent and no attaching.
    return ViewDataBinding.<FragmentProScannerBinding>inflateInternal(inflater, R.layout.fragment_pro_scanner, null, false, component);
  }

  public static FragmentProScannerBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static FragmentProScannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_pro_scanner; the layout id selects the binding
    // class.
    return ViewDataBinding.<FragmentProScannerBinding>bind(component, view, R.layout.fragment_pro_scanner);
  }
}
