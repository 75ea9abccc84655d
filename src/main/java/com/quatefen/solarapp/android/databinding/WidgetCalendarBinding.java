/*
 * Holds typed references to the views of the calendar widget layout and offers the static entry
 * points that inflate or bind that layout. Overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the overloads that take one. Those pass
 * R.layout.widget_calendar to ViewDataBinding. The concrete binding that comes back supplies every
 * view to the protected constructor, where the final fields are set once.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatefen.solarapp.android.R;

/**
 * This type declares no layout variables, so callers only read its view fields.
 */
public abstract class WidgetCalendarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView date;

  @NonNull
  public final Button day;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton forward;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button month;

  @NonNull
  public final Button overall;

  @NonNull
  public final LinearLayout selections;

  @NonNull
  public final Button year;

  /**
   * The argument order must match the subclass call, which casts views from fixed slots of the
   * bindings array. Swapping two Button parameters would compile and silently swap day, month,
   * overall or year.
   */
  protected WidgetCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton back, TextView date, Button day, View divider, ImageButton forward,
      RecyclerView list, Button month, Button overall, LinearLayout selections, Button year) {
    // _localFieldCount is the number of observable fields the binding tracks; the concrete binding
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.date = date;
    this.day = day;
    this.divider = divider;
    this.forward = forward;
    this.list = list;
    this.month = month;
    this.overall = overall;
    this.selections = selections;
    this.year = year;
  }

  @NonNull
  public static WidgetCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the view detached, for the caller to add to a
    // container.
    return ViewDataBinding.<WidgetCalendarBinding>inflateInternal(inflater, R.layout.widget_calendar, null, false, component);
  }

  @NonNull
  public static WidgetCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to that parent. The
    // binding is returned either way.
    return ViewDataBinding.<WidgetCalendarBinding>inflateInternal(inflater, R.layout.widget_calendar, root, attachToRoot, component);
  }

  public static WidgetCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCalendarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for the view. The result is
    // then cast to this type.
    return (WidgetCalendarBinding)bind(component, view, R.layout.widget_calendar);
  }
}
