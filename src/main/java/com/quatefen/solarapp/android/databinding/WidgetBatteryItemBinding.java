/*
 * Data-binding type for widget_battery_item, holding a circle frame, an image, a root
 * ConstraintLayout and a value text, plus one bindable Battery variable. The views are fixed in
 * the constructor, while the battery arrives later through setBattery. setBattery is left abstract
 * for the implementing subclass, and getBattery returns mBattery. The static inflate and bind
 * methods forward to ViewDataBinding and DataBindingUtil with the widget_battery_item layout id.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

import common.model.Battery;

public abstract class WidgetBatteryItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout circle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView value;

  @Bindable
  protected Battery mBattery;

  protected WidgetBatteryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout circle, ImageView image, ConstraintLayout root, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circle = circle;
    this.image = image;
    this.root = root;
    this.value = value;
  }

  @NonNull
  public static WidgetBatteryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetBatteryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.widget_battery_item, null, false, component);
  }

  @NonNull
  public static WidgetBatteryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetBatteryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.widget_battery_item, parent, attachToParent, component);
  }

  public static WidgetBatteryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetBatteryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the inherited bind to this type.
    return (WidgetBatteryItemBinding)bind(component, view, R.layout.widget_battery_item);
  }

  /**
   * Abstract here, so the implementation decides how the battery reaches the views. Accepts null.
   */
  public abstract void setBattery(@Nullable Battery battery);

  @Nullable
  public Battery getBattery() {
    // Returns whatever mBattery currently holds, which may be null.
    return mBattery;
  }
}
