/*
 * Declares the data-binding type for the include_custom_settings layout, with non-null fields for
 * the settings card's views. These are an error-report row with its switch, a chart-refresh
 * checkbox, an update-interval text input with its layout, a notifications row with its switch,
 * and two text views. Every inflate and bind overload ends in ViewDataBinding, which inflates or
 * walks the layout by its id and returns the concrete subclass. That subclass fills the fields
 * through the protected constructor. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quatefen.solarapp.android.R;

public abstract class IncludeCustomSettingsBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor, from the array the subclass builds, and
   * keeps that view for the binding's lifetime.
   */
  @NonNull
  public final LinearLayout automaticErrorSend;

  @NonNull
  public final SwitchCompat automaticErrorSendSwitch;

  @NonNull
  public final TextInputEditText chartUpdateInterval;

  @NonNull
  public final TextInputLayout chartUpdateIntervalLayout;

  @NonNull
  public final LinearLayout notifications;

  @NonNull
  public final SwitchCompat notificationsSwitch;

  @NonNull
  public final CheckBox refreshChartsAutomaticallyCheckbox;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields; the
   * implementation for this layout passes 0.
   */
  protected IncludeCustomSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout automaticErrorSend, SwitchCompat automaticErrorSendSwitch,
      TextInputEditText chartUpdateInterval, TextInputLayout chartUpdateIntervalLayout,
      LinearLayout notifications, SwitchCompat notificationsSwitch,
      CheckBox refreshChartsAutomaticallyCheckbox, TextView text, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.automaticErrorSend = automaticErrorSend;
    this.automaticErrorSendSwitch = automaticErrorSendSwitch;
    this.chartUpdateInterval = chartUpdateInterval;
    this.chartUpdateIntervalLayout = chartUpdateIntervalLayout;
    this.notifications = notifications;
    this.notificationsSwitch = notificationsSwitch;
    this.refreshChartsAutomaticallyCheckbox = refreshChartsAutomaticallyCheckbox;
    this.text = text;
    this.title = title;
  }

  @NonNull
  public static IncludeCustomSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload, which inflates without a parent and
    // without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeCustomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCustomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.include_custom_settings through DataBindingUtil and
    // returns the binding typed as this class; when attachToParent is true, the layout is added to
    // parent.
    return ViewDataBinding.<IncludeCustomSettingsBinding>inflateInternal(inflater, R.layout.include_custom_settings, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static IncludeCustomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeCustomSettingsBinding>inflateInternal(inflater, R.layout.include_custom_settings, null, false, component);
  }

  /**
   * For a view that is already inflated; the view must be this layout's root, because the binding
   * class is chosen by the layout id.
   */
  public static IncludeCustomSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCustomSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for R.layout.include_custom_settings being an
    // IncludeCustomSettingsBinding.
    return (IncludeCustomSettingsBinding)bind(component, view, R.layout.include_custom_settings);
  }
}
