/*
 * Turns the view_plant_wallbox_card layout into typed references. inflate builds the view tree and
 * hands its root to bind, and bind can also be called on a tree that was inflated elsewhere. bind
 * finds the seven required children and stores them, together with the card root, in one immutable
 * instance. If a child is missing, bind throws a NullPointerException that names it, so a returned
 * binding never has an unset field.
 */
package com.quatefen.solarapp.live_data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.view.PercentView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;
import com.quatefen.solarapp.live_data.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewPlantWallboxCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose MaterialCardView return type lets callers use
   * card methods without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CircleImageView imagePlant;

  @NonNull
  public final PercentView percentWallboxBattery;

  @NonNull
  public final PercentView percentWallboxGrid;

  @NonNull
  public final PercentView percentWallboxInverter;

  @NonNull
  public final PieChart pieChartWallbox;

  @NonNull
  public final TextView textWallboxTitle;

  @NonNull
  public final TextView textWallboxTotal;

  private ViewPlantWallboxCardBinding(@NonNull MaterialCardView rootView,
      @NonNull CircleImageView imagePlant, @NonNull PercentView percentWallboxBattery,
      @NonNull PercentView percentWallboxGrid, @NonNull PercentView percentWallboxInverter,
      @NonNull PieChart pieChartWallbox, @NonNull TextView textWallboxTitle,
      @NonNull TextView textWallboxTotal) {
    this.rootView = rootView;
    this.imagePlant = imagePlant;
    this.percentWallboxBattery = percentWallboxBattery;
    this.percentWallboxGrid = percentWallboxGrid;
    this.percentWallboxInverter = percentWallboxInverter;
    this.pieChartWallbox = pieChartWallbox;
    this.textWallboxTitle = textWallboxTitle;
    this.textWallboxTotal = textWallboxTotal;
  }

  /**
   * Narrows the ViewBinding return type to MaterialCardView; it returns the same view object that
   * bind received.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlantWallboxCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent, and the caller must add it to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlantWallboxCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from the
    // parent's type without attaching, so the root joins the parent only through the addView
    // below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_plant_wallbox_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlantWallboxCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Checks run in field order, so when several children are missing the error names the
      // earliest one, e.g. imagePlant rather than textWallboxTotal.
      id = R.id.imagePlant;
      CircleImageView imagePlant = ViewBindings.findChildViewById(rootView, id);
      if (imagePlant == null) {
        break missingId;
      }

      id = R.id.percentWallboxBattery;
      PercentView percentWallboxBattery = ViewBindings.findChildViewById(rootView, id);
      if (percentWallboxBattery == null) {
        break missingId;
      }

      id = R.id.percentWallboxGrid;
      PercentView percentWallboxGrid = ViewBindings.findChildViewById(rootView, id);
      if (percentWallboxGrid == null) {
        break missingId;
      }

      id = R.id.percentWallboxInverter;
      PercentView percentWallboxInverter = ViewBindings.findChildViewById(rootView, id);
      if (percentWallboxInverter == null) {
        break missingId;
      }

      id = R.id.pieChartWallbox;
      PieChart pieChartWallbox = ViewBindings.findChildViewById(rootView, id);
      if (pieChartWallbox == null) {
        break missingId;
      }

      id = R.id.textWallboxTitle;
      TextView textWallboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (textWallboxTitle == null) {
        break missingId;
      }

      id = R.id.textWallboxTotal;
      TextView textWallboxTotal = ViewBindings.findChildViewById(rootView, id);
      if (textWallboxTotal == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a MaterialCardView; any other root type
      // throws ClassCastException here, even with all children present.
      return new ViewPlantWallboxCardBinding((MaterialCardView) rootView, imagePlant,
          percentWallboxBattery, percentWallboxGrid, percentWallboxInverter, pieChartWallbox,
          textWallboxTitle, textWallboxTotal);
    }
    // Reached only through a break, when id holds the resource that was not found; getResourceName
    // turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
