/*
 * Holds the activity_register views in final fields, with the ScrollView root beside them. Each
 * inflate overload inflates without attaching, adds the root to the parent if asked, and then
 * calls bind. bind looks up each required view in a fixed order and stops at the first one that is
 * missing. There is no variable or rebind step; the fields are plain view references that never
 * change.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.view.LoadingView;
import app.core.view.dropdown.LanguageDropdownView;
import app.core.view.dropdown.TextDropdownView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.quatefen.solarapp.android.R;

/**
 * Holds the views of the registration form, each looked up once in bind.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to ScrollView, and returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonRegister;

  @NonNull
  public final CheckBox checkboxMarketing;

  @NonNull
  public final CheckBox checkboxTermsOfUse;

  @NonNull
  public final LanguageDropdownView dropdownLanguage;

  @NonNull
  public final TextDropdownView dropdownTimezone;

  @NonNull
  public final LoadingView registerLoadingView;

  @NonNull
  public final TextInputLayout textFieldEmail;

  @NonNull
  public final TextInputLayout textFieldFirstName;

  @NonNull
  public final TextInputLayout textFieldLastName;

  @NonNull
  public final TextView textTermsOfUse;

  /**
   * Private, so instances come only from bind after every view has been found non-null.
   */
  private ActivityRegisterBinding(@NonNull ScrollView rootView, @NonNull MaterialButton buttonRegister, @NonNull CheckBox checkboxMarketing, @NonNull CheckBox checkboxTermsOfUse, @NonNull LanguageDropdownView dropdownLanguage, @NonNull TextDropdownView dropdownTimezone, @NonNull LoadingView registerLoadingView, @NonNull TextInputLayout textFieldEmail, @NonNull TextInputLayout textFieldFirstName, @NonNull TextInputLayout textFieldLastName, @NonNull TextView textTermsOfUse) {
    this.rootView = rootView;
    this.buttonRegister = buttonRegister;
    this.checkboxMarketing = checkboxMarketing;
    this.checkboxTermsOfUse = checkboxTermsOfUse;
    this.dropdownLanguage = dropdownLanguage;
    this.dropdownTimezone = dropdownTimezone;
    this.registerLoadingView = registerLoadingView;
    this.textFieldEmail = textFieldEmail;
    this.textFieldFirstName = textFieldFirstName;
    this.textFieldLastName = textFieldLastName;
    this.textTermsOfUse = textTermsOfUse;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the result is the layout's own root. With true, inflate would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so the lookups work the same whether or not the root was added
    // to a parent.
    return bind(root);
  }

  /**
   * Throws naming the first view that the layout lacks.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so the code after the block can name the view that was not found.
    int id;
    // A break from this labeled block skips the return and falls through to the throw below.
    missingId: {
      // The lookups run in a fixed order. If several views are missing, only the first in this
      // order is reported.
      id = R.id.button_register;
      // Returns null when no child view has this id. A view with the id but of another type fails
      // with ClassCastException on assignment.
      MaterialButton buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.checkbox_marketing;
      CheckBox checkboxMarketing = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMarketing == null) {
        break missingId;
      }

      id = R.id.checkbox_terms_of_use;
      CheckBox checkboxTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTermsOfUse == null) {
        break missingId;
      }

      id = R.id.dropdown_language;
      LanguageDropdownView dropdownLanguage = ViewBindings.findChildViewById(rootView, id);
      if (dropdownLanguage == null) {
        break missingId;
      }

      id = R.id.dropdown_timezone;
      TextDropdownView dropdownTimezone = ViewBindings.findChildViewById(rootView, id);
      if (dropdownTimezone == null) {
        break missingId;
      }

      id = R.id.registerLoadingView;
      LoadingView registerLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (registerLoadingView == null) {
        break missingId;
      }

      id = R.id.text_field_email;
      TextInputLayout textFieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (textFieldEmail == null) {
        break missingId;
      }

      id = R.id.text_field_first_name;
      TextInputLayout textFieldFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textFieldFirstName == null) {
        break missingId;
      }

      id = R.id.text_field_last_name;
      TextInputLayout textFieldLastName = ViewBindings.findChildViewById(rootView, id);
      if (textFieldLastName == null) {
        break missingId;
      }

      id = R.id.text_terms_of_use;
      TextView textTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (textTermsOfUse == null) {
        break missingId;
      }

      // rootView must be a ScrollView; any other root type throws ClassCastException here.
      return new ActivityRegisterBinding((ScrollView) rootView, buttonRegister, checkboxMarketing, checkboxTermsOfUse, dropdownLanguage, dropdownTimezone, registerLoadingView, textFieldEmail, textFieldFirstName, textFieldLastName, textTermsOfUse);
    }
    // getResourceName gives the full package:id/entry name of the id, so the message reads like
    // "Missing required view with ID: <package>:id/text_field_email".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
