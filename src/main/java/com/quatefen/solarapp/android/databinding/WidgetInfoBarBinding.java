/*
 * Declares the typed handle for the widget_info_bar layout. It holds four nested info-value
 * bindings, four nullable text values, and the static factories that inflate or bind the layout.
 * The setters are abstract and implemented by the concrete subclass, and the getters return the
 * stored strings.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

public abstract class WidgetInfoBarBinding extends ViewDataBinding {
  /**
   * Nested bindings, one per included value row, each assigned once in the constructor.
   */
  @NonNull
  public final WidgetInfoValueBinding widgetAutarky;

  @NonNull
  public final WidgetInfoValueBinding widgetCO2Saving;

  @NonNull
  public final WidgetInfoValueBinding widgetMoneyEarned;

  @NonNull
  public final WidgetInfoValueBinding widgetSavedPowerCost;

  /**
   * Text for the matching nested row's value; the subclass writes these fields and the getters
   * below read them.
   */
  @Bindable
  protected String mAutarky;

  @Bindable
  protected String mCo2Savings;

  @Bindable
  protected String mMoneyEarned;

  @Bindable
  protected String mSavedPowerCosts;

  /**
   * Stores the four nested bindings as given and passes _localFieldCount on to the base class.
   */
  protected WidgetInfoBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WidgetInfoValueBinding widgetAutarky, WidgetInfoValueBinding widgetCO2Saving,
      WidgetInfoValueBinding widgetMoneyEarned, WidgetInfoValueBinding widgetSavedPowerCost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.widgetAutarky = widgetAutarky;
    this.widgetCO2Saving = widgetCO2Saving;
    this.widgetMoneyEarned = widgetMoneyEarned;
    this.widgetSavedPowerCost = widgetSavedPowerCost;
  }

  /**
   * Abstract; the concrete subclass forwards the string into the matching nested binding on its
   * next pass.
   */
  public abstract void setAutarky(@Nullable String autarky);

  @Nullable
  public String getAutarky() {
    return mAutarky;
  }

  public abstract void setCo2Savings(@Nullable String co2Savings);

  @Nullable
  public String getCo2Savings() {
    return mCo2Savings;
  }

  public abstract void setMoneyEarned(@Nullable String moneyEarned);

  @Nullable
  public String getMoneyEarned() {
    return mMoneyEarned;
  }

  public abstract void setSavedPowerCosts(@Nullable String savedPowerCosts);

  @Nullable
  public String getSavedPowerCosts() {
    return mSavedPowerCosts;
  }

  @NonNull
  public static WidgetInfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetInfoBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetInfoBarBinding bind(@NonNull View view) {
    // Binds an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetInfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with R.layout.widget_info_bar.
    return ViewDataBinding.<WidgetInfoBarBinding>inflateInternal(inflater, R.layout.widget_info_bar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WidgetInfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetInfoBarBinding>inflateInternal(inflater, R.layout.widget_info_bar, null, false, component);
  }

  @Deprecated
  @NonNull
  public static WidgetInfoBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base class's static bind and narrows the result to this type.
    return (WidgetInfoBarBinding)bind(component, view, R.layout.widget_info_bar);
  }
}
