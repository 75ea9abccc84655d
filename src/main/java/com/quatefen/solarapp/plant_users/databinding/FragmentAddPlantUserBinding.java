/*
 * Binds the add-user screen layout: a ConstraintLayout with a role bottom sheet, an email text
 * field and its input layout, a save button, a loading view and a title. inflate creates the view
 * tree and passes its root to bind, which looks up each of the six children by ID in a fixed order
 * and only then builds the object, so every public field is set once and is non-null. Callers then
 * use the views through these fields and the root through getRoot.
 */
package com.quatefen.solarapp.plant_users.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.view.LoadingView;
import app.core.view.bottom_sheet.BottomSheetView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quatefen.solarapp.plant_users.R;

public final class FragmentAddPlantUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field is final and assigned only in the private constructor, which bind reaches only
   * after all six lookups succeed.
   */
  @NonNull
  public final BottomSheetView addUserRoleBottomSheet;

  @NonNull
  public final Button buttonAddUserSave;

  @NonNull
  public final TextInputEditText editAddUserEmail;

  @NonNull
  public final LoadingView loadingAddUser;

  @NonNull
  public final TextView textAddUserTitle;

  @NonNull
  public final TextInputLayout textInputAddUserEmail;

  @NonNull
  public static FragmentAddPlantUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPlantUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added with addView afterwards,
    // so a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_plant_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPlantUserBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its ID.
    int id;
    // Lookups run in field order and stop at the first missing view; for example, if the save
    // button and the title were both absent, only the save button's ID would be reported, because
    // id is left at that value when the block is broken out of.
    missingId: {
      id = R.id.addUserRoleBottomSheet;
      BottomSheetView addUserRoleBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (addUserRoleBottomSheet == null) {
        break missingId;
      }

      id = R.id.buttonAddUserSave;
      Button buttonAddUserSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddUserSave == null) {
        break missingId;
      }

      id = R.id.editAddUserEmail;
      TextInputEditText editAddUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (editAddUserEmail == null) {
        break missingId;
      }

      id = R.id.loadingAddUser;
      LoadingView loadingAddUser = ViewBindings.findChildViewById(rootView, id);
      if (loadingAddUser == null) {
        break missingId;
      }

      id = R.id.textAddUserTitle;
      TextView textAddUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAddUserTitle == null) {
        break missingId;
      }

      id = R.id.textInputAddUserEmail;
      TextInputLayout textInputAddUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputAddUserEmail == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new FragmentAddPlantUserBinding((ConstraintLayout) rootView, addUserRoleBottomSheet,
          buttonAddUserSave, editAddUserEmail, loadingAddUser, textAddUserTitle,
          textInputAddUserEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentAddPlantUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetView addUserRoleBottomSheet, @NonNull Button buttonAddUserSave,
      @NonNull TextInputEditText editAddUserEmail, @NonNull LoadingView loadingAddUser,
      @NonNull TextView textAddUserTitle, @NonNull TextInputLayout textInputAddUserEmail) {
    this.rootView = rootView;
    this.addUserRoleBottomSheet = addUserRoleBottomSheet;
    this.buttonAddUserSave = buttonAddUserSave;
    this.editAddUserEmail = editAddUserEmail;
    this.loadingAddUser = loadingAddUser;
    this.textAddUserTitle = textAddUserTitle;
    this.textInputAddUserEmail = textInputAddUserEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed to ConstraintLayout so callers need no cast.
    return rootView;
  }
}
