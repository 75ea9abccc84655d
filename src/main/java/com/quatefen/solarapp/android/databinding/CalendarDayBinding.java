/*
 * Declares the abstract binding for calendar_day, with one text view and one String variable that
 * the subclass turns into that view's text. The inflate and bind factories pass
 * R.layout.calendar_day to ViewDataBinding with either the default DataBindingComponent or the
 * caller's.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

/**
 * Binding for calendar_day; its variable text is shown in the text holder.
 */
public abstract class CalendarDayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textHolder;

  /**
   * Changed only by setText in the subclass; it may be null.
   */
  @Nullable
  protected String mText;

  /**
   * The implementation records the value and schedules a pass; the text view updates later, not
   * inside this call.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    // Returns the last value set, whether or not a pass has shown it yet.
    return mText;
  }

  /**
   * The subclass passes 0 as the local field count, since it observes no fields.
   */
  protected CalendarDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView textHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textHolder = textHolder;
  }

  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking form with a null parent and attach false.
    return ViewDataBinding.<CalendarDayBinding>inflateInternal(inflater, R.layout.calendar_day, null, false, component);
  }

  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step; the layout id selects the implementation that is built.
    return ViewDataBinding.<CalendarDayBinding>inflateInternal(inflater, R.layout.calendar_day, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarDayBinding bind(@NonNull View view) {
    // The view must be the root of an inflated calendar_day, or the layout id will not match its
    // views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarDayBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the implementation for this layout id over the given view tree instead of inflating a
    // new one.
    return (CalendarDayBinding)bind(component, view, R.layout.calendar_day);
  }
}
