/*
 * Inflates the fragment_plant_create_or_edit layout and holds typed references to its root
 * ConstraintLayout and fourteen child views: three BottomSheetViews, four TextInputLayouts, and a
 * SimpleItemWithHintView, MaterialButton, MaterialCardView, DateField, CircleImageView,
 * LoadingView and TextView. Both inflate overloads funnel into bind, which checks all fourteen ids
 * in field order and stops at the first one that is absent. Callers inflate or bind once and then
 * read the public final fields, none of which change after construction.
 */
package com.quatefen.solarapp.plant_create_or_edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.view.DateField;
import app.core.view.LoadingView;
import app.core.view.SimpleItemWithHintView;
import app.core.view.bottom_sheet.BottomSheetView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.quatefen.solarapp.plant_create_or_edit.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once in the constructor, so one holder describes exactly one
 * inflated view tree; inflating the layout again needs a new holder.
 */
public final class FragmentPlantCreateOrEditBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three fields share the BottomSheetView type (this one, dropdownChartPreference and
   * dropdownPlantType), so only the field chosen tells them apart, not the type.
   */
  @NonNull
  public final BottomSheetView bottomSheetCurrency;

  @NonNull
  public final SimpleItemWithHintView buttonLocation;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final DateField dateField;

  @NonNull
  public final BottomSheetView dropdownChartPreference;

  @NonNull
  public final BottomSheetView dropdownPlantType;

  @NonNull
  public final CircleImageView imagePlant;

  @NonNull
  public final LoadingView plantEditLoadingView;

  /**
   * The four TextInputLayout fields are containers; the text the user types lives in each layout's
   * own EditText and is not stored in this holder.
   */
  @NonNull
  public final TextInputLayout textFieldFeedInCompensation;

  @NonNull
  public final TextInputLayout textFieldPlantInstalledPower;

  @NonNull
  public final TextInputLayout textFieldPlantName;

  @NonNull
  public final TextInputLayout textFieldPowerPurchaseCompensation;

  @NonNull
  public final TextView textTitle;

  /**
   * Receives only views that bind has already checked for null, in field order. Swapping two
   * arguments of the same type, such as two TextInputLayouts, would still compile but would wire a
   * field to the wrong view.
   */
  private FragmentPlantCreateOrEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetView bottomSheetCurrency, @NonNull SimpleItemWithHintView buttonLocation,
      @NonNull MaterialButton buttonSave, @NonNull MaterialCardView cardView,
      @NonNull DateField dateField, @NonNull BottomSheetView dropdownChartPreference,
      @NonNull BottomSheetView dropdownPlantType, @NonNull CircleImageView imagePlant,
      @NonNull LoadingView plantEditLoadingView,
      @NonNull TextInputLayout textFieldFeedInCompensation,
      @NonNull TextInputLayout textFieldPlantInstalledPower,
      @NonNull TextInputLayout textFieldPlantName,
      @NonNull TextInputLayout textFieldPowerPurchaseCompensation, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.bottomSheetCurrency = bottomSheetCurrency;
    this.buttonLocation = buttonLocation;
    this.buttonSave = buttonSave;
    this.cardView = cardView;
    this.dateField = dateField;
    this.dropdownChartPreference = dropdownChartPreference;
    this.dropdownPlantType = dropdownPlantType;
    this.imagePlant = imagePlant;
    this.plantEditLoadingView = plantEditLoadingView;
    this.textFieldFeedInCompensation = textFieldFeedInCompensation;
    this.textFieldPlantInstalledPower = textFieldPlantInstalledPower;
    this.textFieldPlantName = textFieldPlantName;
    this.textFieldPowerPurchaseCompensation = textFieldPowerPurchaseCompensation;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent and does not attach it, so the root gets no layout params from
   * a container until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static FragmentPlantCreateOrEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlantCreateOrEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout params for the root, while attaching is left to the
    // step below; that step fails with a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_plant_create_or_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view whose tree holds the fourteen ids, not only on one made by
   * inflate here.
   */
  @NonNull
  public static FragmentPlantCreateOrEditBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Worked case: if bottomSheetCurrency through dateField are found but
      // dropdownChartPreference is not, id still holds R.id.dropdownChartPreference at the break.
      // The remaining lookups are skipped, and the exception message ends with that resource's
      // name.
      id = R.id.bottomSheetCurrency;
      BottomSheetView bottomSheetCurrency = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCurrency == null) {
        break missingId;
      }

      id = R.id.buttonLocation;
      SimpleItemWithHintView buttonLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonLocation == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dateField;
      DateField dateField = ViewBindings.findChildViewById(rootView, id);
      if (dateField == null) {
        break missingId;
      }

      id = R.id.dropdownChartPreference;
      BottomSheetView dropdownChartPreference = ViewBindings.findChildViewById(rootView, id);
      if (dropdownChartPreference == null) {
        break missingId;
      }

      id = R.id.dropdownPlantType;
      BottomSheetView dropdownPlantType = ViewBindings.findChildViewById(rootView, id);
      if (dropdownPlantType == null) {
        break missingId;
      }

      id = R.id.imagePlant;
      CircleImageView imagePlant = ViewBindings.findChildViewById(rootView, id);
      if (imagePlant == null) {
        break missingId;
      }

      id = R.id.plantEditLoadingView;
      LoadingView plantEditLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (plantEditLoadingView == null) {
        break missingId;
      }

      id = R.id.textFieldFeedInCompensation;
      TextInputLayout textFieldFeedInCompensation = ViewBindings.findChildViewById(rootView, id);
      if (textFieldFeedInCompensation == null) {
        break missingId;
      }

      id = R.id.textFieldPlantInstalledPower;
      TextInputLayout textFieldPlantInstalledPower = ViewBindings.findChildViewById(rootView, id);
      if (textFieldPlantInstalledPower == null) {
        break missingId;
      }

      id = R.id.textFieldPlantName;
      TextInputLayout textFieldPlantName = ViewBindings.findChildViewById(rootView, id);
      if (textFieldPlantName == null) {
        break missingId;
      }

      id = R.id.textFieldPowerPurchaseCompensation;
      TextInputLayout textFieldPowerPurchaseCompensation = ViewBindings.findChildViewById(rootView, id);
      if (textFieldPowerPurchaseCompensation == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast requires the layout
      // root to be a ConstraintLayout.
      return new FragmentPlantCreateOrEditBinding((ConstraintLayout) rootView, bottomSheetCurrency,
          buttonLocation, buttonSave, cardView, dateField, dropdownChartPreference, dropdownPlantType,
          imagePlant, plantEditLoadingView, textFieldFeedInCompensation, textFieldPlantInstalledPower,
          textFieldPlantName, textFieldPowerPurchaseCompensation, textTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
