/*
 * Binds the plant state of charge card layout, a MaterialCardView root with two
 * WithMeasureUnitView fields, charge and chargingCycles, plus a subtitle and a title text. inflate
 * builds the tree from view_plant_state_of_charge_card and passes the root to bind. bind looks up
 * the four children by id and returns the binding only when every one is present.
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

import app.core.view.WithMeasureUnitView;

import com.google.android.material.card.MaterialCardView;
import com.quatefen.solarapp.live_data.R;

/** @noinspection ALL */
public final class ViewPlantStateOfChargeCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final WithMeasureUnitView charge;

  @NonNull
  public final WithMeasureUnitView chargingCycles;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private ViewPlantStateOfChargeCardBinding(@NonNull MaterialCardView rootView,
      @NonNull WithMeasureUnitView charge, @NonNull WithMeasureUnitView chargingCycles,
      @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.charge = charge;
    this.chargingCycles = chargingCycles;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlantStateOfChargeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlantStateOfChargeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent, when given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.view_plant_state_of_charge_card, parent, false);
    // Requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlantStateOfChargeCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records its id first, so a break leaves id at the first missing view; a missing
    // textSubtitle after charge and chargingCycles were found reports textSubtitle.
    missingId: {
      id = R.id.charge;
      WithMeasureUnitView charge = ViewBindings.findChildViewById(rootView, id);
      if (charge == null) {
        break missingId;
      }

      // The id resource is charging_cycles while the field is chargingCycles, the camel-case form
      // of that id.
      id = R.id.charging_cycles;
      WithMeasureUnitView chargingCycles = ViewBindings.findChildViewById(rootView, id);
      if (chargingCycles == null) {
        break missingId;
      }

      id = R.id.textSubtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView.
      return new ViewPlantStateOfChargeCardBinding((MaterialCardView) rootView, charge,
          chargingCycles, textSubtitle, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
