/*
 * Binds the data source details screen layout to typed view references. inflate loads the layout
 * resource and hands the resulting root to bind. bind looks up fourteen child views by ID and
 * passes them, with the root, to the private constructor. The object holds only final references
 * fixed at bind time and has no other state. Every ID must be present and the root must be a
 * ConstraintLayout; otherwise bind throws instead of returning a partial binding.
 */
package com.quatefen.solarapp.plant_datasource_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.button.ProgressButton;
import app.core.view.bottom_sheet.BottomSheetView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;
import com.quatefen.solarapp.plant_datasource_details.R;
import com.quatefen.solarapp.plant_datasource_details.views.KsemAccessTokenFieldView;

public final class FragmentDataSourceDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the root with its
   * ConstraintLayout type already applied.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetView authTypeBottomSheet;

  /**
   * Held like the input views even though a Barrier only positions other views, and bind fails if
   * it is absent just as for any other ID.
   */
  @NonNull
  public final Barrier barrierIpAddressHostName;

  @NonNull
  public final ProgressButton buttonDataSourceSave;

  @NonNull
  public final MaterialCheckBox checkboxDataSourceAuth;

  @NonNull
  public final MaterialCheckBox checkboxDataSourceRemoteAccess;

  @NonNull
  public final KsemAccessTokenFieldView ksemAccessTokenFieldView;

  @NonNull
  public final BottomSheetView protocolTypeBottomSheet;

  @NonNull
  public final TextInputLayout textFieldApiKey;

  @NonNull
  public final TextInputLayout textFieldDataSourceHostname;

  @NonNull
  public final TextInputLayout textFieldDataSourceIpAddress;

  @NonNull
  public final TextInputLayout textFieldDataSourceName;

  @NonNull
  public final TextInputLayout textFieldDataSourcePort;

  @NonNull
  public final TextInputLayout textFieldPassword;

  @NonNull
  public final TextInputLayout textFieldUsername;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling here.
   */
  private FragmentDataSourceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetView authTypeBottomSheet, @NonNull Barrier barrierIpAddressHostName,
      @NonNull ProgressButton buttonDataSourceSave,
      @NonNull MaterialCheckBox checkboxDataSourceAuth,
      @NonNull MaterialCheckBox checkboxDataSourceRemoteAccess,
      @NonNull KsemAccessTokenFieldView ksemAccessTokenFieldView,
      @NonNull BottomSheetView protocolTypeBottomSheet, @NonNull TextInputLayout textFieldApiKey,
      @NonNull TextInputLayout textFieldDataSourceHostname,
      @NonNull TextInputLayout textFieldDataSourceIpAddress,
      @NonNull TextInputLayout textFieldDataSourceName,
      @NonNull TextInputLayout textFieldDataSourcePort,
      @NonNull TextInputLayout textFieldPassword, @NonNull TextInputLayout textFieldUsername) {
    this.rootView = rootView;
    this.authTypeBottomSheet = authTypeBottomSheet;
    this.barrierIpAddressHostName = barrierIpAddressHostName;
    this.buttonDataSourceSave = buttonDataSourceSave;
    this.checkboxDataSourceAuth = checkboxDataSourceAuth;
    this.checkboxDataSourceRemoteAccess = checkboxDataSourceRemoteAccess;
    this.ksemAccessTokenFieldView = ksemAccessTokenFieldView;
    this.protocolTypeBottomSheet = protocolTypeBottomSheet;
    this.textFieldApiKey = textFieldApiKey;
    this.textFieldDataSourceHostname = textFieldDataSourceHostname;
    this.textFieldDataSourceIpAddress = textFieldDataSourceIpAddress;
    this.textFieldDataSourceName = textFieldDataSourceName;
    this.textFieldDataSourcePort = textFieldDataSourcePort;
    this.textFieldPassword = textFieldPassword;
    this.textFieldUsername = textFieldUsername;
  }

  /**
   * Returns the root that was passed to bind; the cast in bind is what guarantees it is a
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to derive layout params from, and nothing is
   * attached.
   */
  @NonNull
  public static FragmentDataSourceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentDataSourceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout's own root rather than parent, which
    // is the view bind needs. Parent is still passed so the root gets layout params suited to it,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_data_source_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing ID throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree carrying these IDs, not only one made by inflate. Lookups run in the
   * order below, and the first null ends the block, so later IDs are never checked.
   */
  @NonNull
  public static FragmentDataSourceDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.authTypeBottomSheet;
      // findChildViewById takes its result type from the variable. A view with this ID but another
      // class fails with ClassCastException here rather than reaching the null check.
      BottomSheetView authTypeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (authTypeBottomSheet == null) {
        break missingId;
      }

      id = R.id.barrierIpAddressHostName;
      Barrier barrierIpAddressHostName = ViewBindings.findChildViewById(rootView, id);
      if (barrierIpAddressHostName == null) {
        break missingId;
      }

      id = R.id.buttonDataSourceSave;
      ProgressButton buttonDataSourceSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonDataSourceSave == null) {
        break missingId;
      }

      id = R.id.checkboxDataSourceAuth;
      MaterialCheckBox checkboxDataSourceAuth = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDataSourceAuth == null) {
        break missingId;
      }

      id = R.id.checkboxDataSourceRemoteAccess;
      MaterialCheckBox checkboxDataSourceRemoteAccess = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDataSourceRemoteAccess == null) {
        break missingId;
      }

      id = R.id.ksemAccessTokenFieldView;
      KsemAccessTokenFieldView ksemAccessTokenFieldView = ViewBindings.findChildViewById(rootView, id);
      if (ksemAccessTokenFieldView == null) {
        break missingId;
      }

      id = R.id.protocolTypeBottomSheet;
      BottomSheetView protocolTypeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (protocolTypeBottomSheet == null) {
        break missingId;
      }

      id = R.id.textFieldApiKey;
      TextInputLayout textFieldApiKey = ViewBindings.findChildViewById(rootView, id);
      if (textFieldApiKey == null) {
        break missingId;
      }

      id = R.id.textFieldDataSourceHostname;
      TextInputLayout textFieldDataSourceHostname = ViewBindings.findChildViewById(rootView, id);
      if (textFieldDataSourceHostname == null) {
        break missingId;
      }

      id = R.id.textFieldDataSourceIpAddress;
      TextInputLayout textFieldDataSourceIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (textFieldDataSourceIpAddress == null) {
        break missingId;
      }

      id = R.id.textFieldDataSourceName;
      TextInputLayout textFieldDataSourceName = ViewBindings.findChildViewById(rootView, id);
      if (textFieldDataSourceName == null) {
        break missingId;
      }

      id = R.id.textFieldDataSourcePort;
      TextInputLayout textFieldDataSourcePort = ViewBindings.findChildViewById(rootView, id);
      if (textFieldDataSourcePort == null) {
        break missingId;
      }

      id = R.id.textFieldPassword;
      TextInputLayout textFieldPassword = ViewBindings.findChildViewById(rootView, id);
      if (textFieldPassword == null) {
        break missingId;
      }

      id = R.id.textFieldUsername;
      TextInputLayout textFieldUsername = ViewBindings.findChildViewById(rootView, id);
      if (textFieldUsername == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentDataSourceDetailsBinding((ConstraintLayout) rootView, authTypeBottomSheet,
          barrierIpAddressHostName, buttonDataSourceSave, checkboxDataSourceAuth,
          checkboxDataSourceRemoteAccess, ksemAccessTokenFieldView, protocolTypeBottomSheet,
          textFieldApiKey, textFieldDataSourceHostname, textFieldDataSourceIpAddress,
          textFieldDataSourceName, textFieldDataSourcePort, textFieldPassword, textFieldUsername);
    }
    // id still holds the ID whose lookup failed. For example, if every view up to the port field
    // is found but the port field is missing, getResourceName yields a name of the form
    // package:id/textFieldDataSourcePort, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
