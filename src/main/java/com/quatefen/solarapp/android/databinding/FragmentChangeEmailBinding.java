/*
 * Holds typed references to the views of the change-email layout so callers skip repeated lookups.
 * Both inflate overloads build R.layout.fragment_change_email and pass the root to bind. bind
 * looks up each of the five required children by id, then either builds the object or throws.
 * getRoot returns the ConstraintLayout at the top of the layout, which is the view a caller
 * attaches or returns as its content.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.view.LoadingView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.quatefen.solarapp.android.R;

/**
 * Instances come only from bind, so every public field of a returned object is non-null.
 */
public final class FragmentChangeEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final LoadingView changeEmailLoadingView;

  @NonNull
  public final TextInputLayout textFieldConfirmEmail;

  @NonNull
  public final TextInputLayout textFieldEmail;

  @NonNull
  public final TextView textTitle;

  private FragmentChangeEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSave, @NonNull LoadingView changeEmailLoadingView,
      @NonNull TextInputLayout textFieldConfirmEmail, @NonNull TextInputLayout textFieldEmail,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.changeEmailLoadingView = changeEmailLoadingView;
    this.textFieldConfirmEmail = textFieldConfirmEmail;
    this.textFieldEmail = textFieldEmail;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. It then uses parent only to build layout params,
    // and the attach step below keeps the returned root equal to the layout itself rather than to
    // the parent.
    View root = inflater.inflate(R.layout.fragment_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeEmailBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left early and id names that view in the error.
    int id;
    missingId: {
      id = R.id.buttonSave;
      // findChildViewById searches the views below rootView. The order of the checks only decides
      // which id is reported when several are absent.
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.changeEmailLoadingView;
      LoadingView changeEmailLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailLoadingView == null) {
        break missingId;
      }

      id = R.id.text_field_confirm_email;
      TextInputLayout textFieldConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (textFieldConfirmEmail == null) {
        break missingId;
      }

      id = R.id.text_field_email;
      TextInputLayout textFieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (textFieldEmail == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout. Any other root type raises
      // ClassCastException here, even when all five children were found.
      return new FragmentChangeEmailBinding((ConstraintLayout) rootView, buttonSave,
          changeEmailLoadingView, textFieldConfirmEmail, textFieldEmail, textTitle);
    }
    // Reached only through a break. getResourceName turns the int id of the first missing view
    // into its full resource name, so a layout without text_title yields a message ending in
    // id/text_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
