/*
 * Wraps the edit-user dialog layout, whose FrameLayout root holds one BottomSheetView, and exposes
 * that sheet as a field. inflate builds the tree and passes its root to bind; bind, also callable
 * on an existing root, looks up the sheet and throws with its resource name if it is absent.
 */
package com.quatefen.solarapp.plant_users.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.view.bottom_sheet.BottomSheetView;

import com.quatefen.solarapp.plant_users.R;

public final class DialogEditPlantUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomSheetView userRoleBottomSheet;

  @NonNull
  public static DialogEditPlantUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent layout parameters to apply, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPlantUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_plant_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPlantUserBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.userRoleBottomSheet;
      BottomSheetView userRoleBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (userRoleBottomSheet == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast fails; getRoot later returns it with that
      // narrower type.
      return new DialogEditPlantUserBinding((FrameLayout) rootView, userRoleBottomSheet);
    }
    // The id variable still holds the ID that failed, so getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogEditPlantUserBinding(@NonNull FrameLayout rootView,
      @NonNull BottomSheetView userRoleBottomSheet) {
    this.rootView = rootView;
    this.userRoleBottomSheet = userRoleBottomSheet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
