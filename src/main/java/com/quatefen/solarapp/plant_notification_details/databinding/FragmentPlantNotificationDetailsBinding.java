/*
 * Binds the fragment_plant_notification_details layout: a ConstraintLayout root with a save
 * ProgressButton, two MultiSelectionItemView rows, a TextInputEditText and a TextInputLayout for
 * the name, and two BottomSheetView panels. inflate() builds the view tree and delegates to
 * bind(), which resolves the seven children by id in a fixed order and stores them in final public
 * fields. The first missing child stops the lookup and raises a NullPointerException carrying that
 * id's resource name, so a layout edit that drops or renames an id fails when the screen is built
 * rather than later.
 */
package com.quatefen.solarapp.plant_notification_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.button.ProgressButton;
import app.core.multi_selection.MultiSelectionItemView;
import app.core.view.bottom_sheet.BottomSheetView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quatefen.solarapp.plant_notification_details.R;

public final class FragmentPlantNotificationDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null once bind returns, because bind never constructs the binding
   * while any view is missing.
   */
  @NonNull
  public final ProgressButton buttonNotificationSave;

  @NonNull
  public final MultiSelectionItemView buttonNotificationTypes;

  @NonNull
  public final MultiSelectionItemView buttonNotificationUsers;

  @NonNull
  public final TextInputEditText editNotificationName;

  @NonNull
  public final BottomSheetView notificationStatusBottomSheet;

  @NonNull
  public final TextInputLayout textNotificationName;

  @NonNull
  public final BottomSheetView transmissionTimeBottomSheet;

  private FragmentPlantNotificationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton buttonNotificationSave,
      @NonNull MultiSelectionItemView buttonNotificationTypes,
      @NonNull MultiSelectionItemView buttonNotificationUsers,
      @NonNull TextInputEditText editNotificationName,
      @NonNull BottomSheetView notificationStatusBottomSheet,
      @NonNull TextInputLayout textNotificationName,
      @NonNull BottomSheetView transmissionTimeBottomSheet) {
    this.rootView = rootView;
    this.buttonNotificationSave = buttonNotificationSave;
    this.buttonNotificationTypes = buttonNotificationTypes;
    this.buttonNotificationUsers = buttonNotificationUsers;
    this.editNotificationName = editNotificationName;
    this.notificationStatusBottomSheet = notificationStatusBottomSheet;
    this.textNotificationName = textNotificationName;
    this.transmissionTimeBottomSheet = transmissionTimeBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlantNotificationDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the view unattached; the caller must add the returned root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlantNotificationDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only provides layout parameters; when attachToParent
    // is true, the view is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_plant_notification_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlantNotificationDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that was not
    // found; for example, if editNotificationName is absent, the three earlier lookups succeed and
    // the message reports editNotificationName's resource name.
    missingId: {
      id = R.id.buttonNotificationSave;
      ProgressButton buttonNotificationSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotificationSave == null) {
        break missingId;
      }

      id = R.id.buttonNotificationTypes;
      MultiSelectionItemView buttonNotificationTypes = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotificationTypes == null) {
        break missingId;
      }

      id = R.id.buttonNotificationUsers;
      MultiSelectionItemView buttonNotificationUsers = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotificationUsers == null) {
        break missingId;
      }

      id = R.id.editNotificationName;
      TextInputEditText editNotificationName = ViewBindings.findChildViewById(rootView, id);
      if (editNotificationName == null) {
        break missingId;
      }

      id = R.id.notificationStatusBottomSheet;
      BottomSheetView notificationStatusBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (notificationStatusBottomSheet == null) {
        break missingId;
      }

      id = R.id.textNotificationName;
      TextInputLayout textNotificationName = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationName == null) {
        break missingId;
      }

      id = R.id.transmissionTimeBottomSheet;
      BottomSheetView transmissionTimeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (transmissionTimeBottomSheet == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast requires the layout's root to
      // be a ConstraintLayout.
      return new FragmentPlantNotificationDetailsBinding((ConstraintLayout) rootView,
          buttonNotificationSave, buttonNotificationTypes, buttonNotificationUsers,
          editNotificationName, notificationStatusBottomSheet, textNotificationName,
          transmissionTimeBottomSheet);
    }
    // getResourceName gives the package:type/name form of the failing id; it can itself throw
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
