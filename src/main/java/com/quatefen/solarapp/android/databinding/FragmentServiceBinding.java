/*
 * Declares the typed views of the service layout, whose root is a swipe-refresh layout, together
 * with the static entry points that create a binding for it. Every inflate and bind overload ends
 * in the deprecated ones. Those take the binding component as an Object and let ViewDataBinding
 * pick the concrete class registered for fragment_service. The non-deprecated overloads supply the
 * default component. The fields are final and are set once by the subclass constructor, which
 * locates the views.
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

/**
 * Data binding base for the service layout: error view, loading view and swipe-refresh root,
 * no variables.
 */
public abstract class FragmentServiceBinding extends ViewDataBinding {
  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LoadingView serviceLoadingView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the views arrive
   * already located and are only stored here.
   */
  protected FragmentServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorView errorView, LoadingView serviceLoadingView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.serviceLoadingView = serviceLoadingView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated overloads take it explicitly.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, by way of the deprecated two-argument overload.
   */
  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the binding class for fragment_service; the result may be null.
    return ViewDataBinding.<FragmentServiceBinding>inflateInternal(inflater, R.layout.fragment_service, root, attachToRoot, component);
  }

  @Nullable
  @Deprecated
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout params are not resolved against any container, and the
    // caller attaches the view.
    return ViewDataBinding.<FragmentServiceBinding>inflateInternal(inflater, R.layout.fragment_service, null, false, component);
  }

  /**
   * Routes through the deprecated overload using the default component, so any custom binding
   * adapters installed there apply.
   */
  public static FragmentServiceBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static FragmentServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_service for the lookup to match.
    return ViewDataBinding.<FragmentServiceBinding>bind(component, view, R.layout.fragment_service);
  }
}
