/*
 * Exposes the text views of the history value layout and carries one HistoryValueData variable
 * that the concrete binding turns into their text. setData is abstract: the subclass stores the
 * value in mData, marks it dirty and schedules a rebind. getData here returns whatever was stored
 * last. Static inflate and bind overloads fill in the default component when none is given and
 * hand R.layout.widget_history_value to ViewDataBinding.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

import common.model.history.HistoryValueData;

public abstract class WidgetHistoryValueBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView value;

  @NonNull
  public final LinearLayout valueHolder;

  /**
   * Written by the subclass's setData; it is protected so that setter can store it.
   */
  protected HistoryValueData mData;

  /**
   * label, percentage, unit and value are all TextView, so only the argument order keeps them
   * apart.
   */
  protected WidgetHistoryValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, TextView percentage, TextView unit, TextView value, LinearLayout valueHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.percentage = percentage;
    this.unit = unit;
    this.value = value;
    this.valueHolder = valueHolder;
  }

  /**
   * Implementations must also mark the binding dirty. Otherwise the views keep their old text
   * until something else triggers a rebind.
   */
  public abstract void setData(@Nullable HistoryValueData data);

  @Nullable
  public HistoryValueData getData() {
    // Returns null until setData has been called.
    return mData;
  }

  @NonNull
  public static WidgetHistoryValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetHistoryValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false.
    return ViewDataBinding.<WidgetHistoryValueBinding>inflateInternal(inflater, R.layout.widget_history_value, null, false, component);
  }

  @NonNull
  public static WidgetHistoryValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetHistoryValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When it is non-null and attachToRoot is true, the view is added to it.
    return ViewDataBinding.<WidgetHistoryValueBinding>inflateInternal(inflater, R.layout.widget_history_value, root, attachToRoot, component);
  }

  public static WidgetHistoryValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetHistoryValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding built for the view, and the result is cast to this type.
    return (WidgetHistoryValueBinding)bind(component, view, R.layout.widget_history_value);
  }
}
