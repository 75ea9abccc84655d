/*
 * Binds the plant generation card layout, a MaterialCardView root holding a plant image,
 * PercentViews for feed-in and self-consumption, a pie chart, a generation power text and a title.
 * inflate builds the tree from view_plant_generation_card and hands the root to bind. bind
 * resolves the six children by id and fails with a NullPointerException naming the first one it
 * cannot find.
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
public final class ViewPlantGenerationCardBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind passes it in rather than searching for it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imagePlant;

  @NonNull
  public final PercentView percentFeedIn;

  @NonNull
  public final PercentView percentSelfConsumption;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView textGenerationPower;

  @NonNull
  public final TextView textTitle;

  private ViewPlantGenerationCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imagePlant, @NonNull PercentView percentFeedIn,
      @NonNull PercentView percentSelfConsumption, @NonNull PieChart pieChart,
      @NonNull TextView textGenerationPower, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imagePlant = imagePlant;
    this.percentFeedIn = percentFeedIn;
    this.percentSelfConsumption = percentSelfConsumption;
    this.pieChart = pieChart;
    this.textGenerationPower = textGenerationPower;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlantGenerationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlantGenerationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens in the next step, if requested.
    View root = inflater.inflate(R.layout.view_plant_generation_card, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlantGenerationCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup, so on a break it names the first absent child. If only
    // textTitle is missing, all five earlier lookups succeed and the error names textTitle.
    missingId: {
      id = R.id.imagePlant;
      ImageView imagePlant = ViewBindings.findChildViewById(rootView, id);
      if (imagePlant == null) {
        break missingId;
      }

      id = R.id.percentFeedIn;
      PercentView percentFeedIn = ViewBindings.findChildViewById(rootView, id);
      if (percentFeedIn == null) {
        break missingId;
      }

      id = R.id.percentSelfConsumption;
      PercentView percentSelfConsumption = ViewBindings.findChildViewById(rootView, id);
      if (percentSelfConsumption == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.textGenerationPower;
      TextView textGenerationPower = ViewBindings.findChildViewById(rootView, id);
      if (textGenerationPower == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a MaterialCardView.
      return new ViewPlantGenerationCardBinding((MaterialCardView) rootView, imagePlant,
          percentFeedIn, percentSelfConsumption, pieChart, textGenerationPower, textTitle);
    }
    // getResourceName turns the id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
