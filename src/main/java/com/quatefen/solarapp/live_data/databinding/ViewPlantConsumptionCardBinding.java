/*
 * Binds the plant consumption card layout, whose MaterialCardView root holds a plant image,
 * PercentViews for battery, grid and inverter, a pie chart, a consumption power text and a title.
 * inflate builds the tree from view_plant_consumption_card and passes its root to bind. bind
 * resolves all seven children by id before constructing the binding, so callers receive either a
 * complete set of non-null references or an exception naming the first missing one.
 */
package com.quatefen.solarapp.live_data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.view.PercentView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;
import com.quatefen.solarapp.live_data.R;

/** @noinspection ALL */
public final class ViewPlantConsumptionCardBinding implements ViewBinding {
  /**
   * Exposed through getRoot(); it is not looked up, since bind receives it directly.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imagePlant;

  @NonNull
  public final PercentView percentBattery;

  @NonNull
  public final PercentView percentGrid;

  @NonNull
  public final PercentView percentInverter;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView textConsumptionPower;

  @NonNull
  public final TextView textTitle;

  private ViewPlantConsumptionCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imagePlant, @NonNull PercentView percentBattery,
      @NonNull PercentView percentGrid, @NonNull PercentView percentInverter,
      @NonNull PieChart pieChart, @NonNull TextView textConsumptionPower,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imagePlant = imagePlant;
    this.percentBattery = percentBattery;
    this.percentGrid = percentGrid;
    this.percentInverter = percentInverter;
    this.pieChart = pieChart;
    this.textConsumptionPower = textConsumptionPower;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlantConsumptionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlantConsumptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflation never attaches the view; parent only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.view_plant_consumption_card, parent, false);
    // Attaching requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlantConsumptionCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order and each records its id first, so a break leaves id at the
    // first missing child. For instance, with percentGrid absent, the later lookups are skipped
    // and the error names percentGrid.
    missingId: {
      id = R.id.imagePlant;
      ImageView imagePlant = ViewBindings.findChildViewById(rootView, id);
      if (imagePlant == null) {
        break missingId;
      }

      id = R.id.percentBattery;
      PercentView percentBattery = ViewBindings.findChildViewById(rootView, id);
      if (percentBattery == null) {
        break missingId;
      }

      id = R.id.percentGrid;
      PercentView percentGrid = ViewBindings.findChildViewById(rootView, id);
      if (percentGrid == null) {
        break missingId;
      }

      id = R.id.percentInverter;
      PercentView percentInverter = ViewBindings.findChildViewById(rootView, id);
      if (percentInverter == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.textConsumptionPower;
      TextView textConsumptionPower = ViewBindings.findChildViewById(rootView, id);
      if (textConsumptionPower == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView makes this cast throw ClassCastException.
      return new ViewPlantConsumptionCardBinding((MaterialCardView) rootView, imagePlant,
          percentBattery, percentGrid, percentInverter, pieChart, textConsumptionPower, textTitle);
    }
    // Converts the numeric id to its package:type/entry resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
