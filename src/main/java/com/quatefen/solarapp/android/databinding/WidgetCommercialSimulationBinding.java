/*
 * Exposes typed, final references to the views of the commercial simulation layout, together with
 * static inflate and bind entry points. Overloads without a component argument supply
 * DataBindingUtil's default component and delegate to the overloads that pass
 * R.layout.widget_commercial_simulation to ViewDataBinding. The binding created there fills every
 * view field through the protected constructor. No layout variables are declared, so any input
 * must be read from or written to the views directly.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

public abstract class WidgetCommercialSimulationBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout calculate;

  /**
   * capacity and power are the editable inputs. Their text is not bound to any variable, so it has
   * to be read from these views.
   */
  @NonNull
  public final EditText capacity;

  @NonNull
  public final LinearLayout capacityInput;

  @NonNull
  public final TextView capacityTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final EditText power;

  @NonNull
  public final LinearLayout powerInput;

  @NonNull
  public final TextView powerTitle;

  /**
   * The argument order must match the subclass call. capacity and power are both EditText, so
   * swapping them would compile and silently mix up the two inputs.
   */
  protected WidgetCommercialSimulationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, FrameLayout calculate, EditText capacity,
      LinearLayout capacityInput, TextView capacityTitle, ImageView image, TextView pageTitle,
      EditText power, LinearLayout powerInput, TextView powerTitle) {
    // The local field count comes from the concrete binding, which passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.calculate = calculate;
    this.capacity = capacity;
    this.capacityInput = capacityInput;
    this.capacityTitle = capacityTitle;
    this.image = image;
    this.pageTitle = pageTitle;
    this.power = power;
    this.powerInput = powerInput;
    this.powerTitle = powerTitle;
  }

  @NonNull
  public static WidgetCommercialSimulationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCommercialSimulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view is returned detached.
    return ViewDataBinding.<WidgetCommercialSimulationBinding>inflateInternal(inflater, R.layout.widget_commercial_simulation, null, false, component);
  }

  @NonNull
  public static WidgetCommercialSimulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCommercialSimulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When it is non-null and attachToRoot is true, the view is added to it.
    return ViewDataBinding.<WidgetCommercialSimulationBinding>inflateInternal(inflater, R.layout.widget_commercial_simulation, root, attachToRoot, component);
  }

  public static WidgetCommercialSimulationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCommercialSimulationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding lookup which binding to build for the view before it is
    // cast.
    return (WidgetCommercialSimulationBinding)bind(component, view, R.layout.widget_commercial_simulation);
  }
}
