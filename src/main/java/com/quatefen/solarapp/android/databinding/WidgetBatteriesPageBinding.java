/*
 * Data-binding type for widget_batteries_page, exposing its RecyclerView list and its title text.
 * The static methods forward to ViewDataBinding.inflateInternal or to the inherited bind with that
 * layout id. They use the default component from DataBindingUtil unless a deprecated overload is
 * given a component, and cast the result to this type.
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

public abstract class WidgetBatteriesPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView pageTitle;

  /**
   * The two views are assigned once here by the implementing subclass, after the parent has
   * recorded the root and the local field count.
   */
  protected WidgetBatteriesPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, TextView pageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.pageTitle = pageTitle;
  }

  @NonNull
  public static WidgetBatteriesPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetBatteriesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, and the view is never attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.widget_batteries_page, null, false, component);
  }

  @NonNull
  public static WidgetBatteriesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetBatteriesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent are passed through unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.widget_batteries_page, parent, attachToParent, component);
  }

  public static WidgetBatteriesPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetBatteriesPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which implementation to build for view.
    return (WidgetBatteriesPageBinding)bind(component, view, R.layout.widget_batteries_page);
  }
}
