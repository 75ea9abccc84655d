/*
 * Binds the layout for one plant notification row, rooted in a ConstraintLayout, to typed fields
 * for its delete and edit images, active switch, frequency text and name text. inflate creates the
 * row from its layout and hands it to bind. bind resolves the five children by ID in a fixed order
 * and builds the binding only if each is present; otherwise it throws with the missing view's
 * resource name.
 */
package com.quatefen.solarapp.plant_notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.quatefen.solarapp.plant_notifications.R;

public final class ItemPlantNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ipnButtonDelete;

  @NonNull
  public final ImageView ipnButtonEdit;

  @NonNull
  public final SwitchMaterial ipnSwitchActive;

  @NonNull
  public final TextView ipnTextFrequency;

  @NonNull
  public final TextView ipnTextName;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * field for null.
   */
  private ItemPlantNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ipnButtonDelete, @NonNull ImageView ipnButtonEdit,
      @NonNull SwitchMaterial ipnSwitchActive, @NonNull TextView ipnTextFrequency,
      @NonNull TextView ipnTextName) {
    this.rootView = rootView;
    this.ipnButtonDelete = ipnButtonDelete;
    this.ipnButtonEdit = ipnButtonEdit;
    this.ipnSwitchActive = ipnSwitchActive;
    this.ipnTextFrequency = ipnTextFrequency;
    this.ipnTextName = ipnTextName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlantNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlantNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the returned view is the row itself and not the
    // parent. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_plant_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlantNotificationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the ID of the first absent view. If
    // ipnSwitchActive is missing, the two image lookups have succeeded and the two text lookups
    // never run.
    missingId: {
      id = R.id.ipnButtonDelete;
      ImageView ipnButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (ipnButtonDelete == null) {
        break missingId;
      }

      id = R.id.ipnButtonEdit;
      ImageView ipnButtonEdit = ViewBindings.findChildViewById(rootView, id);
      if (ipnButtonEdit == null) {
        break missingId;
      }

      id = R.id.ipnSwitchActive;
      SwitchMaterial ipnSwitchActive = ViewBindings.findChildViewById(rootView, id);
      if (ipnSwitchActive == null) {
        break missingId;
      }

      id = R.id.ipnTextFrequency;
      TextView ipnTextFrequency = ViewBindings.findChildViewById(rootView, id);
      if (ipnTextFrequency == null) {
        break missingId;
      }

      id = R.id.ipnTextName;
      TextView ipnTextName = ViewBindings.findChildViewById(rootView, id);
      if (ipnTextName == null) {
        break missingId;
      }

      // The root cast assumes the layout root is a ConstraintLayout; any other type raises
      // ClassCastException.
      return new ItemPlantNotificationBinding((ConstraintLayout) rootView, ipnButtonDelete,
          ipnButtonEdit, ipnSwitchActive, ipnTextFrequency, ipnTextName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
