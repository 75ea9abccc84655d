/*
 * Inflates the fragment_plant_location layout and holds typed references to its root
 * ConstraintLayout and nine children: a Barrier, a Button, a MaterialCardView, two
 * FragmentContainerViews and four TextInputLayouts. Both inflate overloads build the tree and hand
 * its root to bind. bind resolves the children in field order and either returns the holder or
 * throws with the name of the first missing id.
 */
package com.quatefen.solarapp.plant_create_or_edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.quatefen.solarapp.plant_create_or_edit.R;

/**
 * All fields are final and assigned once, so the holder stays tied to the single view tree it was
 * built from.
 */
public final class FragmentPlantLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing, yet bind still requires it, so
   * removing its id from the layout makes binding fail.
   */
  @NonNull
  public final Barrier barrierMap;

  @NonNull
  public final Button buttonUseLocation;

  @NonNull
  public final MaterialCardView cardSearch;

  /**
   * fragmentMap and fragmentPlaces are only containers; the fragments shown inside them are
   * reached through a FragmentManager, not through these fields.
   */
  @NonNull
  public final FragmentContainerView fragmentMap;

  @NonNull
  public final FragmentContainerView fragmentPlaces;

  @NonNull
  public final TextInputLayout textFieldCity;

  @NonNull
  public final TextInputLayout textFieldPostalCode;

  @NonNull
  public final TextInputLayout textFieldStreet;

  @NonNull
  public final TextInputLayout textFieldStreetNumber;

  /**
   * Called only from bind with non-null views in field order. The four TextInputLayout parameters
   * share a type, so a swapped pair would compile and silently cross the fields.
   */
  private FragmentPlantLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierMap, @NonNull Button buttonUseLocation,
      @NonNull MaterialCardView cardSearch, @NonNull FragmentContainerView fragmentMap,
      @NonNull FragmentContainerView fragmentPlaces, @NonNull TextInputLayout textFieldCity,
      @NonNull TextInputLayout textFieldPostalCode, @NonNull TextInputLayout textFieldStreet,
      @NonNull TextInputLayout textFieldStreetNumber) {
    this.rootView = rootView;
    this.barrierMap = barrierMap;
    this.buttonUseLocation = buttonUseLocation;
    this.cardSearch = cardSearch;
    this.fragmentMap = fragmentMap;
    this.fragmentPlaces = fragmentPlaces;
    this.textFieldCity = textFieldCity;
    this.textFieldPostalCode = textFieldPostalCode;
    this.textFieldStreet = textFieldStreet;
    this.textFieldStreetNumber = textFieldStreetNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlantLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlantLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens next and
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_plant_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated view containing the nine ids, so a caller can bind a view it inflated by
   * other means.
   */
  @NonNull
  public static FragmentPlantLocationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Worked case: if only fragmentPlaces is missing, barrierMap through fragmentMap succeed and
      // id is set to R.id.fragmentPlaces. The break then skips the last four lookups, and the
      // exception names fragmentPlaces.
      id = R.id.barrierMap;
      Barrier barrierMap = ViewBindings.findChildViewById(rootView, id);
      if (barrierMap == null) {
        break missingId;
      }

      id = R.id.buttonUseLocation;
      Button buttonUseLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonUseLocation == null) {
        break missingId;
      }

      id = R.id.cardSearch;
      MaterialCardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.fragmentMap;
      FragmentContainerView fragmentMap = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMap == null) {
        break missingId;
      }

      id = R.id.fragmentPlaces;
      FragmentContainerView fragmentPlaces = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlaces == null) {
        break missingId;
      }

      id = R.id.textFieldCity;
      TextInputLayout textFieldCity = ViewBindings.findChildViewById(rootView, id);
      if (textFieldCity == null) {
        break missingId;
      }

      id = R.id.textFieldPostalCode;
      TextInputLayout textFieldPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (textFieldPostalCode == null) {
        break missingId;
      }

      id = R.id.textFieldStreet;
      TextInputLayout textFieldStreet = ViewBindings.findChildViewById(rootView, id);
      if (textFieldStreet == null) {
        break missingId;
      }

      id = R.id.textFieldStreetNumber;
      TextInputLayout textFieldStreetNumber = ViewBindings.findChildViewById(rootView, id);
      if (textFieldStreetNumber == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new FragmentPlantLocationBinding((ConstraintLayout) rootView, barrierMap,
          buttonUseLocation, cardSearch, fragmentMap, fragmentPlaces, textFieldCity,
          textFieldPostalCode, textFieldStreet, textFieldStreetNumber);
    }
    // Converts the failing numeric id into its package:type/entry resource name for a readable
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
