/*
 * Wraps the delete-warning dialog layout, a LinearLayout holding one warning TextView, and exposes
 * that text view as a field. Callers reach it through inflate, which builds the view tree and
 * hands its root to bind, or call bind directly on an already inflated root; either way bind
 * checks that the child exists before the object is built.
 */
package com.quatefen.solarapp.plant_users.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatefen.solarapp.plant_users.R;

public final class DialogDeletePlantUserWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDeleteUserRoleWarning;

  @NonNull
  public static DialogDeletePlantUserWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeletePlantUserWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters can be applied; attaching is done by hand
    // below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_plant_user_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeletePlantUserWarningBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.textDeleteUserRoleWarning;
      TextView textDeleteUserRoleWarning = ViewBindings.findChildViewById(rootView, id);
      if (textDeleteUserRoleWarning == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails with
      // ClassCastException.
      return new DialogDeletePlantUserWarningBinding((LinearLayout) rootView,
          textDeleteUserRoleWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogDeletePlantUserWarningBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textDeleteUserRoleWarning) {
    this.rootView = rootView;
    this.textDeleteUserRoleWarning = textDeleteUserRoleWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
