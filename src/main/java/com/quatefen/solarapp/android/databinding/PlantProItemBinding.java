/*
 * Holds typed references to the views of the plant_pro_item layout: a ConstraintLayout root with a
 * barrier, two images, a progress bar and five text views. Both inflate overloads end in bind.
 * bind looks up each child by id in a fixed order and builds the binding only when all of them are
 * found. The first missing id stops the lookups and becomes a NullPointerException naming that
 * resource, so a layout that drops or renames one of these views fails here rather than at first
 * use.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatefen.solarapp.android.R;

public final class PlantProItemBinding implements ViewBinding {
  /**
   * The inflated layout root. Its type fixes the cast in bind, so the layout's top element must
   * stay a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound like the other children, so a layout without this barrier also makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView imagePlant;

  @NonNull
  public final ImageView imagePlantBattery;

  @NonNull
  public final ProgressBar progressPlantLoading;

  @NonNull
  public final TextView textPlantAddress;

  @NonNull
  public final TextView textPlantInstalledPower;

  @NonNull
  public final TextView textPlantInvertersCount;

  @NonNull
  public final TextView textPlantOwner;

  @NonNull
  public final TextView textPlantTitle;

  private PlantProItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView imagePlant, @NonNull ImageView imagePlantBattery,
      @NonNull ProgressBar progressPlantLoading, @NonNull TextView textPlantAddress,
      @NonNull TextView textPlantInstalledPower, @NonNull TextView textPlantInvertersCount,
      @NonNull TextView textPlantOwner, @NonNull TextView textPlantTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.imagePlant = imagePlant;
    this.imagePlantBattery = imagePlantBattery;
    this.progressPlantLoading = progressPlantLoading;
    this.textPlantAddress = textPlantAddress;
    this.textPlantInstalledPower = textPlantInstalledPower;
    this.textPlantInvertersCount = textPlantInvertersCount;
    this.textPlantOwner = textPlantOwner;
    this.textPlantTitle = textPlantTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantProItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantProItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build fitting layout params. Attaching is always false here and
    // done by hand below, which keeps the returned view the inflated layout rather than the
    // parent.
    View root = inflater.inflate(R.layout.plant_pro_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantProItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed check breaks out of this block with id still holding the failing lookup. Reaching
    // the return inside means all nine views were found.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.imagePlant;
      ImageView imagePlant = ViewBindings.findChildViewById(rootView, id);
      if (imagePlant == null) {
        break missingId;
      }

      id = R.id.imagePlantBattery;
      ImageView imagePlantBattery = ViewBindings.findChildViewById(rootView, id);
      if (imagePlantBattery == null) {
        break missingId;
      }

      id = R.id.progressPlantLoading;
      ProgressBar progressPlantLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressPlantLoading == null) {
        break missingId;
      }

      id = R.id.textPlantAddress;
      TextView textPlantAddress = ViewBindings.findChildViewById(rootView, id);
      if (textPlantAddress == null) {
        break missingId;
      }

      id = R.id.textPlantInstalledPower;
      TextView textPlantInstalledPower = ViewBindings.findChildViewById(rootView, id);
      if (textPlantInstalledPower == null) {
        break missingId;
      }

      id = R.id.textPlantInvertersCount;
      TextView textPlantInvertersCount = ViewBindings.findChildViewById(rootView, id);
      if (textPlantInvertersCount == null) {
        break missingId;
      }

      id = R.id.textPlantOwner;
      TextView textPlantOwner = ViewBindings.findChildViewById(rootView, id);
      if (textPlantOwner == null) {
        break missingId;
      }

      id = R.id.textPlantTitle;
      TextView textPlantTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPlantTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, which bind does
      // not check beforehand.
      return new PlantProItemBinding((ConstraintLayout) rootView, barrier, imagePlant,
          imagePlantBattery, progressPlantLoading, textPlantAddress, textPlantInstalledPower,
          textPlantInvertersCount, textPlantOwner, textPlantTitle);
    }
    // Example: if imagePlantBattery is absent, the lookups for barrier and imagePlant pass and id
    // is left as R.id.imagePlantBattery. The message then ends with its full resource name in
    // package:id/imagePlantBattery form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
