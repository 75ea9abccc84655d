/*
 * Gives typed access to the nineteen views of the history card layout. These are five text views,
 * three HistoryValue widgets, two divider views, three switches, a SimulationWidget and its
 * holder, a content container, two combined charts and an InfoBar. There are no bindable
 * variables, so callers set text, chart data, checked states and listeners on these fields
 * themselves. Instances come from inflate, which builds the tree from item_history_card, or bind,
 * which wraps a tree already inflated from it. The overloads without a component use
 * DataBindingUtil's default one.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.CombinedChart;
import com.quatefen.solarapp.android.R;
import com.quatefen.solarapp.android.widget.HistoryValue;
import com.quatefen.solarapp.android.widget.InfoBar;
import com.quatefen.solarapp.android.widget.simulation.SimulationWidget;

public abstract class ItemHistoryCardBinding extends ViewDataBinding {
  /**
   * advancedSwitch, socSwitch and virtualBatterySwitch are all SwitchCompat, and nothing here
   * binds their checked state.
   */
  @NonNull
  public final SwitchCompat advancedSwitch;

  @NonNull
  public final TextView batteriesText;

  @NonNull
  public final CombinedChart chart1;

  @NonNull
  public final CombinedChart chart2;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final InfoBar infoBar;

  /**
   * The SimulationWidget is held separately from simulationHolder, the LinearLayout it is mapped
   * alongside.
   */
  @NonNull
  public final SimulationWidget simulation;

  @NonNull
  public final LinearLayout simulationHolder;

  @NonNull
  public final SwitchCompat socSwitch;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView value;

  @NonNull
  public final HistoryValue value1;

  @NonNull
  public final HistoryValue value2;

  @NonNull
  public final HistoryValue value3;

  @NonNull
  public final SwitchCompat virtualBatterySwitch;

  /**
   * Parameters run in the same alphabetical order as the fields. Two views of the same type passed
   * in swapped positions, such as chart1 and chart2 or value1 and value2, still compile but land
   * in the wrong fields.
   */
  protected ItemHistoryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat advancedSwitch, TextView batteriesText, CombinedChart chart1,
      CombinedChart chart2, LinearLayout content, View divider, View divider2, InfoBar infoBar,
      SimulationWidget simulation, LinearLayout simulationHolder, SwitchCompat socSwitch,
      TextView title, TextView title2, TextView unit, TextView value, HistoryValue value1,
      HistoryValue value2, HistoryValue value3, SwitchCompat virtualBatterySwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advancedSwitch = advancedSwitch;
    this.batteriesText = batteriesText;
    this.chart1 = chart1;
    this.chart2 = chart2;
    this.content = content;
    this.divider = divider;
    this.divider2 = divider2;
    this.infoBar = infoBar;
    this.simulation = simulation;
    this.simulationHolder = simulationHolder;
    this.socSwitch = socSwitch;
    this.title = title;
    this.title2 = title2;
    this.unit = unit;
    this.value = value;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
    this.virtualBatterySwitch = virtualBatterySwitch;
  }

  @NonNull
  public static ItemHistoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryCardBinding>inflateInternal(inflater, R.layout.item_history_card, null, false, component);
  }

  @NonNull
  public static ItemHistoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new views are added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryCardBinding>inflateInternal(inflater, R.layout.item_history_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_history_card.
    return (ItemHistoryCardBinding)bind(component, view, R.layout.item_history_card);
  }
}
