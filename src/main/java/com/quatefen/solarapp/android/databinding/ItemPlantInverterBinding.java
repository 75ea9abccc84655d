/*
 * Exposes the name, dailyYield and overallYield text views of an item_plant_inverter layout
 * together with one PlantInverter value. getData returns whatever the concrete setData last
 * stored, and null until then. The static inflate and bind overloads all build the binding for
 * R.layout.item_plant_inverter, and those without a component use DataBindingUtil's default.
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
 * Binding for item_plant_inverter; its variable data fills the name and yield texts.
 */
public abstract class ItemPlantInverterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.TextView dailyYield;

  @NonNull
  public final android.widget.TextView overallYield;

  @Nullable
  protected com.quatefen.solarapp.android.adapter.PlantInverter mData;

  public abstract void setData(@Nullable com.quatefen.solarapp.android.adapter.PlantInverter data);

  @Nullable
  public com.quatefen.solarapp.android.adapter.PlantInverter getData() {
    return mData;
  }

  /**
   * The three text views come in the order the subclass reads them from slots 1, 2 and 3.
   */
  protected ItemPlantInverterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView name,
      android.widget.TextView dailyYield,
      android.widget.TextView overallYield) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.dailyYield = dailyYield;
    this.overallYield = overallYield;
  }

  @NonNull
  public static ItemPlantInverterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlantInverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root is unattached.
    return ViewDataBinding.<ItemPlantInverterBinding>inflateInternal(inflater, R.layout.item_plant_inverter, null, false, component);
  }

  @NonNull
  public static ItemPlantInverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlantInverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads taking a parent end here, inflating item_plant_inverter into it.
    return ViewDataBinding.<ItemPlantInverterBinding>inflateInternal(inflater, R.layout.item_plant_inverter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlantInverterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlantInverterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated item_plant_inverter layout.
    return (ItemPlantInverterBinding)bind(component, view, R.layout.item_plant_inverter);
  }
}
