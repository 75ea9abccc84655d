/*
 * Collects typed references to the seven child views of the change-password layout. inflate
 * creates R.layout.fragment_change_password and attaches it to the parent only when asked, after
 * inflation. It then calls bind, which checks the ids in a fixed order and throws at the first
 * absent one. Only a complete lookup reaches the private constructor, so callers never see a
 * partly filled binding.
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
 * Final, with no setters. The object only carries the looked-up views and the root returned by
 * getRoot.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final LoadingView changePasswordLoadingView;

  @NonNull
  public final TextInputLayout textFieldConfirmNewPassword;

  @NonNull
  public final TextInputLayout textFieldCurrentPassword;

  @NonNull
  public final TextInputLayout textFieldNewPassword;

  /**
   * A plain TextView next to the three input layouts. The binding only exposes it and writes no
   * text into it.
   */
  @NonNull
  public final TextView textPasswordStrength;

  @NonNull
  public final TextView textTitle;

  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSave, @NonNull LoadingView changePasswordLoadingView,
      @NonNull TextInputLayout textFieldConfirmNewPassword,
      @NonNull TextInputLayout textFieldCurrentPassword,
      @NonNull TextInputLayout textFieldNewPassword, @NonNull TextView textPasswordStrength,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.changePasswordLoadingView = changePasswordLoadingView;
    this.textFieldConfirmNewPassword = textFieldConfirmNewPassword;
    this.textFieldCurrentPassword = textFieldCurrentPassword;
    this.textFieldNewPassword = textFieldNewPassword;
    this.textPasswordStrength = textPasswordStrength;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller decides later where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here gives the root layout params matching the container. The false flag
    // leaves adding the view to the branch below, so the inflater returns the layout's own root.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left early and id names that view in the error.
    int id;
    missingId: {
      id = R.id.buttonSave;
      // The save button is checked first. If it is missing, none of the later ids are looked up
      // and it is the one named in the error.
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.changePasswordLoadingView;
      LoadingView changePasswordLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordLoadingView == null) {
        break missingId;
      }

      id = R.id.text_field_confirm_new_password;
      // A view with this id but of another class fails with ClassCastException at this assignment,
      // not with the missing-view message.
      TextInputLayout textFieldConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (textFieldConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.text_field_current_password;
      TextInputLayout textFieldCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (textFieldCurrentPassword == null) {
        break missingId;
      }

      id = R.id.text_field_new_password;
      TextInputLayout textFieldNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (textFieldNewPassword == null) {
        break missingId;
      }

      id = R.id.text_password_strength;
      TextView textPasswordStrength = ViewBindings.findChildViewById(rootView, id);
      if (textPasswordStrength == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Three arguments share the type TextInputLayout. Swapping two of them still compiles but
      // crosses the current, new and confirm fields, so the order must match the constructor.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, buttonSave,
          changePasswordLoadingView, textFieldConfirmNewPassword, textFieldCurrentPassword,
          textFieldNewPassword, textPasswordStrength, textTitle);
    }
    // id still holds the value set just before the failing check. For example, a layout lacking
    // text_password_strength stops there, names that id and never looks up text_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
