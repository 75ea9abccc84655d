/*
 * Declares the data-binding type for the include_layout_options_setting layout, exposing its
 * detailed-view-mode switch and title text as non-null fields. All inflate and bind overloads
 * route to ViewDataBinding, which inflates or binds the layout by id and returns the matching
 * concrete subclass. That subclass's constructor fills both fields. The variants without a
 * component use DataBindingUtil's default component.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

public abstract class IncludeLayoutOptionsSettingBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat detailedViewModeSwitch;

  @NonNull
  public final TextView title;

  /**
   * Both views are assigned once here, from the slots the concrete subclass maps.
   */
  protected IncludeLayoutOptionsSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat detailedViewModeSwitch, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailedViewModeSwitch = detailedViewModeSwitch;
    this.title = title;
  }

  @NonNull
  public static IncludeLayoutOptionsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeLayoutOptionsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach choice and adds the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLayoutOptionsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated layout is added to parent; the result is typed as
    // this class.
    return ViewDataBinding.<IncludeLayoutOptionsSettingBinding>inflateInternal(inflater, R.layout.include_layout_options_setting, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static IncludeLayoutOptionsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeLayoutOptionsSettingBinding>inflateInternal(inflater, R.layout.include_layout_options_setting, null, false, component);
  }

  public static IncludeLayoutOptionsSettingBinding bind(@NonNull View view) {
    // The view passed in must be this layout's root, since the binding is chosen by
    // R.layout.include_layout_options_setting.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeLayoutOptionsSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the binding created for this layout id being an
    // IncludeLayoutOptionsSettingBinding.
    return (IncludeLayoutOptionsSettingBinding)bind(component, view, R.layout.include_layout_options_setting);
  }
}
