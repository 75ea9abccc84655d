/*
 * Turns the plant_item layout, a ConstraintLayout holding two TextViews and an ImageView, into
 * typed references. inflate builds the view and passes its root to bind. bind throws a
 * NullPointerException naming the first absent child instead of returning a partial binding.
 */
package com.quatefen.solarapp.navigation_drawer.databinding;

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

import com.quatefen.solarapp.navigation_drawer.R;

public final class PlantItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView imageSelected;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind, once all three children have been found.
   */
  private PlantItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull ImageView imageSelected, @NonNull TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.imageSelected = imageSelected;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns an unattached view with no layout params from a parent.
   */
  @NonNull
  public static PlantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params suited to that parent, while attachment is left
    // to addView; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.plant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookup order is address, image_selected, title, which decides which id the error names
      // when more than one is absent.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.image_selected;
      ImageView imageSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageSelected == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout root to be that class; anything else
      // throws ClassCastException.
      return new PlantItemBinding((ConstraintLayout) rootView, address, imageSelected, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
