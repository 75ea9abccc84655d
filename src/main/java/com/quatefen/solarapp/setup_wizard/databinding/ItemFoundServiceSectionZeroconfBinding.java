/*
 * Binds a section row from the item_found_service_section_zeroconf layout: a root ConstraintLayout
 * plus a title TextView and a description TextView. inflate creates the view tree without
 * attaching it through the inflater, adds it to parent only on request, then calls bind. bind
 * resolves the two TextViews and returns an instance only if both exist, otherwise it throws
 * naming the first one that is missing.
 */
package com.quatefen.solarapp.setup_wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatefen.solarapp.setup_wizard.R;

public final class ItemFoundServiceSectionZeroconfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sectionDescription;

  @NonNull
  public final TextView sectionTitle;

  /**
   * Reached only from bind, so both TextViews are already known to be non-null.
   */
  private ItemFoundServiceSectionZeroconfBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sectionDescription, @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.sectionDescription = sectionDescription;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoundServiceSectionZeroconfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoundServiceSectionZeroconfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attachToRoot is false; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_found_service_section_zeroconf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoundServiceSectionZeroconfBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    missingId: {
      // sectionDescription is checked before sectionTitle, so if both are absent the error names
      // sectionDescription.
      id = R.id.sectionDescription;
      TextView sectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (sectionDescription == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ItemFoundServiceSectionZeroconfBinding((ConstraintLayout) rootView,
          sectionDescription, sectionTitle);
    }
    // Only reached through a break, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
