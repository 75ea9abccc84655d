/*
 * Gives typed access to the eighteen child views of the user-info form layout: a save button, a
 * checkbox, two dropdowns, twelve text input layouts, a title and a loading view. Creation runs
 * one way. inflate builds R.layout.fragment_user_info, attaches it only when asked, then calls
 * bind. bind checks all eighteen ids in a fixed order and throws at the first absent one. Only a
 * full lookup reaches the private constructor, so a returned binding never holds a null view, and
 * getRoot returns the ConstraintLayout at the top.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.view.LoadingView;
import app.core.view.dropdown.LanguageDropdownView;
import app.core.view.dropdown.TextDropdownView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.quatefen.solarapp.android.R;

/**
 * Final and built only through bind. Callers read the public fields directly, and the object keeps
 * no state beyond these references.
 */
public final class FragmentUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final CheckBox checkboxMarketing;

  /**
   * A custom view from app.core.view.dropdown. This binding only stores it and sets no options on
   * it.
   */
  @NonNull
  public final LanguageDropdownView dropdownLanguage;

  /**
   * Like dropdownLanguage, stored as found. Any list of values it shows is supplied by callers,
   * not here.
   */
  @NonNull
  public final TextDropdownView dropdownTimezone;

  /**
   * Each of the twelve TextInputLayout fields holds the wrapper, not the inner edit text, so a
   * caller reads the typed text through getEditText() on it.
   */
  @NonNull
  public final TextInputLayout textFieldCity;

  @NonNull
  public final TextInputLayout textFieldCompanyName;

  @NonNull
  public final TextInputLayout textFieldCompanyWebsite;

  @NonNull
  public final TextInputLayout textFieldCountry;

  @NonNull
  public final TextInputLayout textFieldFirstName;

  @NonNull
  public final TextInputLayout textFieldLastName;

  @NonNull
  public final TextInputLayout textFieldMobileNumber;

  @NonNull
  public final TextInputLayout textFieldPhoneNumber;

  @NonNull
  public final TextInputLayout textFieldPostcode;

  @NonNull
  public final TextInputLayout textFieldState;

  @NonNull
  public final TextInputLayout textFieldStreet;

  @NonNull
  public final TextInputLayout textFieldStreetNumber;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LoadingView userInfoLoadingView;

  /**
   * Private and reached only from bind, which has already checked every argument for null.
   * Parameters are positional, in the same order as the field declarations.
   */
  private FragmentUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSave, @NonNull CheckBox checkboxMarketing,
      @NonNull LanguageDropdownView dropdownLanguage, @NonNull TextDropdownView dropdownTimezone,
      @NonNull TextInputLayout textFieldCity, @NonNull TextInputLayout textFieldCompanyName,
      @NonNull TextInputLayout textFieldCompanyWebsite, @NonNull TextInputLayout textFieldCountry,
      @NonNull TextInputLayout textFieldFirstName, @NonNull TextInputLayout textFieldLastName,
      @NonNull TextInputLayout textFieldMobileNumber,
      @NonNull TextInputLayout textFieldPhoneNumber, @NonNull TextInputLayout textFieldPostcode,
      @NonNull TextInputLayout textFieldState, @NonNull TextInputLayout textFieldStreet,
      @NonNull TextInputLayout textFieldStreetNumber, @NonNull TextView textTitle,
      @NonNull LoadingView userInfoLoadingView) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.checkboxMarketing = checkboxMarketing;
    this.dropdownLanguage = dropdownLanguage;
    this.dropdownTimezone = dropdownTimezone;
    this.textFieldCity = textFieldCity;
    this.textFieldCompanyName = textFieldCompanyName;
    this.textFieldCompanyWebsite = textFieldCompanyWebsite;
    this.textFieldCountry = textFieldCountry;
    this.textFieldFirstName = textFieldFirstName;
    this.textFieldLastName = textFieldLastName;
    this.textFieldMobileNumber = textFieldMobileNumber;
    this.textFieldPhoneNumber = textFieldPhoneNumber;
    this.textFieldPostcode = textFieldPostcode;
    this.textFieldState = textFieldState;
    this.textFieldStreet = textFieldStreet;
    this.textFieldStreetNumber = textFieldStreetNumber;
    this.textTitle = textTitle;
    this.userInfoLoadingView = userInfoLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root has no container layout params and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. The false flag keeps the
    // inflater from attaching, which leaves the return value equal to the layout root instead of
    // the parent.
    View root = inflater.inflate(R.layout.fragment_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInfoBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left early and id names that view in the error.
    int id;
    missingId: {
      id = R.id.buttonSave;
      // findChildViewById looks through the views below rootView at any depth. Moving a field into
      // a nested group in the layout does not break the lookup.
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.checkbox_marketing;
      // A view with this id but a different class fails with ClassCastException at this
      // assignment, rather than with the missing-view message.
      CheckBox checkboxMarketing = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMarketing == null) {
        break missingId;
      }

      id = R.id.dropdown_language;
      LanguageDropdownView dropdownLanguage = ViewBindings.findChildViewById(rootView, id);
      if (dropdownLanguage == null) {
        break missingId;
      }

      id = R.id.dropdown_timezone;
      // Typed as TextDropdownView while the dropdown above is a LanguageDropdownView. Swapping the
      // two ids in the layout would surface as a cast failure here.
      TextDropdownView dropdownTimezone = ViewBindings.findChildViewById(rootView, id);
      if (dropdownTimezone == null) {
        break missingId;
      }

      id = R.id.text_field_city;
      TextInputLayout textFieldCity = ViewBindings.findChildViewById(rootView, id);
      if (textFieldCity == null) {
        break missingId;
      }

      id = R.id.text_field_company_name;
      TextInputLayout textFieldCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (textFieldCompanyName == null) {
        break missingId;
      }

      id = R.id.text_field_company_website;
      TextInputLayout textFieldCompanyWebsite = ViewBindings.findChildViewById(rootView, id);
      if (textFieldCompanyWebsite == null) {
        break missingId;
      }

      id = R.id.text_field_country;
      TextInputLayout textFieldCountry = ViewBindings.findChildViewById(rootView, id);
      if (textFieldCountry == null) {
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

      id = R.id.text_field_mobile_number;
      TextInputLayout textFieldMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (textFieldMobileNumber == null) {
        break missingId;
      }

      id = R.id.text_field_phone_number;
      TextInputLayout textFieldPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textFieldPhoneNumber == null) {
        break missingId;
      }

      id = R.id.text_field_postcode;
      TextInputLayout textFieldPostcode = ViewBindings.findChildViewById(rootView, id);
      if (textFieldPostcode == null) {
        break missingId;
      }

      id = R.id.text_field_state;
      TextInputLayout textFieldState = ViewBindings.findChildViewById(rootView, id);
      if (textFieldState == null) {
        break missingId;
      }

      id = R.id.text_field_street;
      TextInputLayout textFieldStreet = ViewBindings.findChildViewById(rootView, id);
      if (textFieldStreet == null) {
        break missingId;
      }

      id = R.id.text_field_street_number;
      TextInputLayout textFieldStreetNumber = ViewBindings.findChildViewById(rootView, id);
      if (textFieldStreetNumber == null) {
        break missingId;
      }

      // The lookup is limited to this root's subtree, so another layout using text_title does not
      // interfere.
      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Checked last. If both this view and an earlier one are absent, only the earlier id appears
      // in the message.
      id = R.id.userInfoLoadingView;
      LoadingView userInfoLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLoadingView == null) {
        break missingId;
      }

      // Twelve arguments share the type TextInputLayout, so swapping two of them, for example city
      // and country, compiles but silently crosses the fields. The order must match the
      // constructor exactly.
      return new FragmentUserInfoBinding((ConstraintLayout) rootView, buttonSave, checkboxMarketing,
          dropdownLanguage, dropdownTimezone, textFieldCity, textFieldCompanyName,
          textFieldCompanyWebsite, textFieldCountry, textFieldFirstName, textFieldLastName,
          textFieldMobileNumber, textFieldPhoneNumber, textFieldPostcode, textFieldState,
          textFieldStreet, textFieldStreetNumber, textTitle, userInfoLoadingView);
    }
    // id still holds the value set just before the failing check. A layout lacking
    // text_field_postcode stops there and names it, without looking up state, street or the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
