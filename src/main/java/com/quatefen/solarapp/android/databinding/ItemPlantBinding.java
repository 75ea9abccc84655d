/*
 * Holds the ten child views of an item_plant layout as public final fields and offers static ways
 * to get a binding. The inflate overloads all end in inflateInternal with R.layout.item_plant, and
 * the bind overloads wrap a view already inflated. Overloads without a component use
 * DataBindingUtil's default one. No variables are declared, so callers fill the views directly.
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
 * Binding for item_plant; it holds the views the code uses and binds no variables.
 */
public abstract class ItemPlantBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView chevron;

  @NonNull
  public final com.quatefen.solarapp.android.widget.InfoBar infoBar;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final com.quatefen.solarapp.android.widget.Percent firstPercent;

  @NonNull
  public final com.quatefen.solarapp.android.widget.Percent secondPercent;

  @NonNull
  public final com.quatefen.solarapp.android.widget.Percent thirdPercent;

  /**
   * A pie chart from the MPAndroidChart library; nothing in the binding configures it.
   */
  @NonNull
  public final com.github.mikephil.charting.charts.PieChart chart;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView subtitleLeft;

  @NonNull
  public final android.widget.TextView subtitleRight;

  /**
   * Views arrive in the order ItemPlantBindingImpl casts them from its slots 1 to 10, so a change
   * to this parameter list must move those casts too.
   */
  protected ItemPlantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView chevron,
      com.quatefen.solarapp.android.widget.InfoBar infoBar,
      android.widget.ImageView image,
      com.quatefen.solarapp.android.widget.Percent firstPercent,
      com.quatefen.solarapp.android.widget.Percent secondPercent,
      com.quatefen.solarapp.android.widget.Percent thirdPercent,
      com.github.mikephil.charting.charts.PieChart chart,
      android.widget.TextView title,
      android.widget.TextView subtitleLeft,
      android.widget.TextView subtitleRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chevron = chevron;
    this.infoBar = infoBar;
    this.image = image;
    this.firstPercent = firstPercent;
    this.secondPercent = secondPercent;
    this.thirdPercent = thirdPercent;
    this.chart = chart;
    this.title = title;
    this.subtitleLeft = subtitleLeft;
    this.subtitleRight = subtitleRight;
  }

  @NonNull
  public static ItemPlantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPlantBinding>inflateInternal(inflater, R.layout.item_plant, null, false, component);
  }

  @NonNull
  public static ItemPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlantBinding>inflateInternal(inflater, R.layout.item_plant, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlantBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPlantBinding)bind(component, view, R.layout.item_plant);
  }
}
