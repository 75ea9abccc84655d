/*
 * Binds a row from the item_found_service_zeroconf layout: a root ConstraintLayout holding five
 * TextViews for address, name, serial name, setup state and TXT record. inflate builds the row,
 * attaches it to parent only when asked, and hands the root to bind. bind looks up the five views
 * in order and constructs the binding only when all are present, so callers can write to any field
 * without checking for null.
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

public final class ItemFoundServiceZeroconfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView foundServiceAddress;

  @NonNull
  public final TextView foundServiceName;

  @NonNull
  public final TextView foundServiceSerialName;

  @NonNull
  public final TextView foundServiceSetupIsCompleted;

  @NonNull
  public final TextView foundServiceTxtRecord;

  /**
   * Private, so the only path to an instance runs through bind's checks.
   */
  private ItemFoundServiceZeroconfBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView foundServiceAddress, @NonNull TextView foundServiceName,
      @NonNull TextView foundServiceSerialName, @NonNull TextView foundServiceSetupIsCompleted,
      @NonNull TextView foundServiceTxtRecord) {
    this.rootView = rootView;
    this.foundServiceAddress = foundServiceAddress;
    this.foundServiceName = foundServiceName;
    this.foundServiceSerialName = foundServiceSerialName;
    this.foundServiceSetupIsCompleted = foundServiceSetupIsCompleted;
    this.foundServiceTxtRecord = foundServiceTxtRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoundServiceZeroconfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is returned detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoundServiceZeroconfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the row's root and not parent; the explicit
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_found_service_zeroconf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoundServiceZeroconfBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    missingId: {
      // Lookups stop at the first null. If foundServiceSerialName and foundServiceTxtRecord are
      // both absent, id ends at R.id.foundServiceSerialName and the later lookups never run.
      id = R.id.foundServiceAddress;
      TextView foundServiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (foundServiceAddress == null) {
        break missingId;
      }

      id = R.id.foundServiceName;
      TextView foundServiceName = ViewBindings.findChildViewById(rootView, id);
      if (foundServiceName == null) {
        break missingId;
      }

      id = R.id.foundServiceSerialName;
      TextView foundServiceSerialName = ViewBindings.findChildViewById(rootView, id);
      if (foundServiceSerialName == null) {
        break missingId;
      }

      id = R.id.foundServiceSetupIsCompleted;
      TextView foundServiceSetupIsCompleted = ViewBindings.findChildViewById(rootView, id);
      if (foundServiceSetupIsCompleted == null) {
        break missingId;
      }

      id = R.id.foundServiceTxtRecord;
      TextView foundServiceTxtRecord = ViewBindings.findChildViewById(rootView, id);
      if (foundServiceTxtRecord == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemFoundServiceZeroconfBinding((ConstraintLayout) rootView, foundServiceAddress,
          foundServiceName, foundServiceSerialName, foundServiceSetupIsCompleted,
          foundServiceTxtRecord);
    }
    // The saved id is resolved to its resource name so the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
