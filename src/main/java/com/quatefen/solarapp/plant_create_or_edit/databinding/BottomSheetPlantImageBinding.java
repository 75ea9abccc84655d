/*
 * Inflates the bottom_sheet_plant_image layout and holds typed references to its root LinearLayout
 * and its two BottomSheetItemIcon children. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each child by id in a fixed order and either returns the filled
 * holder or throws an exception that names the first id it could not find.
 */
package com.quatefen.solarapp.plant_create_or_edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.view.BottomSheetItemIcon;

import com.quatefen.solarapp.plant_create_or_edit.R;

public final class BottomSheetPlantImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomSheetItemIcon itemCamera;

  @NonNull
  public final BottomSheetItemIcon itemGallery;

  /**
   * Private, so instances come only from bind, after both children have been found non-null.
   */
  private BottomSheetPlantImageBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetItemIcon itemCamera, @NonNull BottomSheetItemIcon itemGallery) {
    this.rootView = rootView;
    this.itemCamera = itemCamera;
    this.itemGallery = itemGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPlantImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPlantImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when a parent is given, so the parent only supplies
    // layout params. Attaching is done by hand just below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_plant_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPlantImageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.itemCamera;
      BottomSheetItemIcon itemCamera = ViewBindings.findChildViewById(rootView, id);
      if (itemCamera == null) {
        break missingId;
      }

      id = R.id.itemGallery;
      BottomSheetItemIcon itemGallery = ViewBindings.findChildViewById(rootView, id);
      if (itemGallery == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new BottomSheetPlantImageBinding((LinearLayout) rootView, itemCamera, itemGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
