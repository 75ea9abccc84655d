/*
 * Declares the typed view fields of the pro-shop layout on top of the data binding runtime and
 * leaves the wiring to a subclass. Every inflate and bind overload ends in a ViewDataBinding
 * helper keyed by R.layout.fragment_pro_shop. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and those that take one are marked deprecated. The
 * protected constructor fills the final fields once.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.view.LoadingView;

import com.quatefen.solarapp.android.R;
import com.quatefen.solarapp.android.widget.ErrorView;
import com.quatefen.solarapp.android.widget.icon_button.IconButtonView;

public abstract class FragmentProShopBinding extends ViewDataBinding {
  @NonNull
  public final IconButtonView buttonExtendWarranty;

  @NonNull
  public final IconButtonView buttonSmartWarranty;

  @NonNull
  public final IconButtonView buttonUnlockBattery;

  @NonNull
  public final IconButtonView buttonUnlockWallbox;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LoadingView proShopLoadingView;

  /**
   * Among these views, only this one is taken from the slot that the subclass's id table leaves
   * unlisted.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * _localFieldCount tells the runtime how many observable local fields to track. The subclass
   * passes 0.
   */
  protected FragmentProShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconButtonView buttonExtendWarranty, IconButtonView buttonSmartWarranty,
      IconButtonView buttonUnlockBattery, IconButtonView buttonUnlockWallbox, ErrorView errorView,
      LoadingView proShopLoadingView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonExtendWarranty = buttonExtendWarranty;
    this.buttonSmartWarranty = buttonSmartWarranty;
    this.buttonUnlockBattery = buttonUnlockBattery;
    this.buttonUnlockWallbox = buttonUnlockWallbox;
    this.errorView = errorView;
    this.proShopLoadingView = proShopLoadingView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentProShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need not choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type for the layout id.
    // attachToRoot is handed straight to the runtime.
    return ViewDataBinding.<FragmentProShopBinding>inflateInternal(inflater, R.layout.fragment_pro_shop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProShopBinding>inflateInternal(inflater, R.layout.fragment_pro_shop, null, false, component);
  }

  public static FragmentProShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProShopBinding bind(@NonNull View view, @Nullable Object component) {
    // This call resolves to ViewDataBinding's protected bind(Object, View, int), not back to this
    // method, because the argument order differs. The cast expects the runtime to produce this
    // type for the layout id.
    return (FragmentProShopBinding)bind(component, view, R.layout.fragment_pro_shop);
  }
}
