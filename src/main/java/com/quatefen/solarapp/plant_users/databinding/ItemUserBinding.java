/*
 * Binds one user row of a list: a ConstraintLayout with text views for the user's full name,
 * email, id and role, edit and delete image views, and a Barrier. bind finds these seven children
 * by ID in a fixed order, throws naming the first that is missing, and otherwise builds an object
 * whose public fields all point at them; inflate creates the row from its layout and routes it
 * through bind.
 */
package com.quatefen.solarapp.plant_users.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatefen.solarapp.plant_users.R;

public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is a ConstraintLayout helper rather than a visible widget, but bind still requires
   * it to be present.
   */
  @NonNull
  public final Barrier barrierUserEnd;

  /**
   * The delete and edit controls are ImageViews and bind sets no listeners on them, so click
   * handling is left to whoever holds the binding.
   */
  @NonNull
  public final ImageView buttonUserDelete;

  @NonNull
  public final ImageView buttonUserEdit;

  @NonNull
  public final TextView textUserEmail;

  @NonNull
  public final TextView textUserFullName;

  @NonNull
  public final TextView textUserId;

  @NonNull
  public final TextView textUserRole;

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attachToParent false lets the row take the parent's layout parameters
   * while leaving it detached; a true flag calls addView, which requires a non-null parent.
   */
  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its ID.
    int id;
    // Order matters only for error reporting: with the email and role text views both missing, the
    // exception names the email ID, because the block is left before id is reassigned.
    missingId: {
      id = R.id.barrierUserEnd;
      Barrier barrierUserEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierUserEnd == null) {
        break missingId;
      }

      id = R.id.buttonUserDelete;
      ImageView buttonUserDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonUserDelete == null) {
        break missingId;
      }

      id = R.id.buttonUserEdit;
      ImageView buttonUserEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonUserEdit == null) {
        break missingId;
      }

      id = R.id.textUserEmail;
      TextView textUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (textUserEmail == null) {
        break missingId;
      }

      id = R.id.textUserFullName;
      TextView textUserFullName = ViewBindings.findChildViewById(rootView, id);
      if (textUserFullName == null) {
        break missingId;
      }

      id = R.id.textUserId;
      TextView textUserId = ViewBindings.findChildViewById(rootView, id);
      if (textUserId == null) {
        break missingId;
      }

      id = R.id.textUserRole;
      TextView textUserRole = ViewBindings.findChildViewById(rootView, id);
      if (textUserRole == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ItemUserBinding((ConstraintLayout) rootView, barrierUserEnd, buttonUserDelete,
          buttonUserEdit, textUserEmail, textUserFullName, textUserId, textUserRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemUserBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierUserEnd,
      @NonNull ImageView buttonUserDelete, @NonNull ImageView buttonUserEdit,
      @NonNull TextView textUserEmail, @NonNull TextView textUserFullName,
      @NonNull TextView textUserId, @NonNull TextView textUserRole) {
    this.rootView = rootView;
    this.barrierUserEnd = barrierUserEnd;
    this.buttonUserDelete = buttonUserDelete;
    this.buttonUserEdit = buttonUserEdit;
    this.textUserEmail = textUserEmail;
    this.textUserFullName = textUserFullName;
    this.textUserId = textUserId;
    this.textUserRole = textUserRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
