/*
 * Declares the view fields of the pro home layout, a swipe-refresh container and a recycler of
 * buttons, plus static methods that inflate or bind that layout. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to its component-taking counterpart. That
 * counterpart calls a ViewDataBinding helper with R.layout.fragment_pro_home, and the helper
 * builds the concrete binding subclass.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quatefen.solarapp.android.R;

public abstract class FragmentProHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewButtons;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  protected FragmentProHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewButtons, SwipeRefreshLayout swipeRefresh) {
    // The superclass records the component, the root and the count of observed fields;
    // FragmentProHomeBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewButtons = recyclerViewButtons;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentProHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static FragmentProHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the layout is added to root before the binding
    // is returned.
    return ViewDataBinding.<FragmentProHomeBinding>inflateInternal(inflater, R.layout.fragment_pro_home, root, attachToRoot, component);
  }

  @Nullable
  @Deprecated
  public static FragmentProHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProHomeBinding>inflateInternal(inflater, R.layout.fragment_pro_home, null, false, component);
  }

  public static FragmentProHomeBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static FragmentProHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the layout id lets the helper pick the matching binding
    // class.
    return ViewDataBinding.<FragmentProHomeBinding>bind(component, view, R.layout.fragment_pro_home);
  }
}
