/*
 * Turns the navigation_drawer layout, whose root is a ConstraintLayout, into typed references for
 * its ten required children. inflate creates the tree and passes its root to bind, and bind may
 * also be called directly on an existing tree. bind resolves the children one at a time in field
 * order and stops at the first one that is absent, throwing a NullPointerException with that
 * resource's name. Every field of a returned instance is therefore non-null.
 */
package com.quatefen.solarapp.navigation_drawer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.view.PlenticoinsView;
import app.core.view.SimpleItemView;

import com.quatefen.solarapp.navigation_drawer.R;
import com.quatefen.solarapp.navigation_drawer.plants_list.PlantsListView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavigationDrawerBinding implements ViewBinding {
  /**
   * Reached only through getRoot; the child references are public so callers can use them without
   * calling findViewById.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View backgroundHeader;

  @NonNull
  public final ImageView buttonEdit;

  @NonNull
  public final Button buttonSettings;

  @NonNull
  public final Button buttonVersionSwitch;

  @NonNull
  public final CircleImageView imagePlant;

  @NonNull
  public final PlantsListView plantsList;

  @NonNull
  public final PlenticoinsView plenticoinsView;

  @NonNull
  public final SimpleItemView proButtonAddPlant;

  @NonNull
  public final Space spaceHeaderBottom;

  @NonNull
  public final TextView textUserEmail;

  /**
   * Parameter order matches the field order and the lookup order in bind, which is the only
   * caller.
   */
  private NavigationDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundHeader, @NonNull ImageView buttonEdit, @NonNull Button buttonSettings,
      @NonNull Button buttonVersionSwitch, @NonNull CircleImageView imagePlant,
      @NonNull PlantsListView plantsList, @NonNull PlenticoinsView plenticoinsView,
      @NonNull SimpleItemView proButtonAddPlant, @NonNull Space spaceHeaderBottom,
      @NonNull TextView textUserEmail) {
    this.rootView = rootView;
    this.backgroundHeader = backgroundHeader;
    this.buttonEdit = buttonEdit;
    this.buttonSettings = buttonSettings;
    this.buttonVersionSwitch = buttonVersionSwitch;
    this.imagePlant = imagePlant;
    this.plantsList = plantsList;
    this.plenticoinsView = plenticoinsView;
    this.proButtonAddPlant = proButtonAddPlant;
    this.spaceHeaderBottom = spaceHeaderBottom;
    this.textUserEmail = textUserEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached root, which has no layout params from a parent until the caller adds it
   * somewhere.
   */
  @NonNull
  public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given; the parent only shapes layout
    // params, and the explicit addView does the attaching.
    View root = inflater.inflate(R.layout.navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDrawerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Field names are camel case while several ids are snake case, e.g. backgroundHeader comes
      // from R.id.background_header; the error message reports the id's name, not the field's.
      id = R.id.background_header;
      View backgroundHeader = ViewBindings.findChildViewById(rootView, id);
      if (backgroundHeader == null) {
        break missingId;
      }

      id = R.id.button_edit;
      ImageView buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.button_settings;
      Button buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.button_version_switch;
      Button buttonVersionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (buttonVersionSwitch == null) {
        break missingId;
      }

      id = R.id.image_plant;
      CircleImageView imagePlant = ViewBindings.findChildViewById(rootView, id);
      if (imagePlant == null) {
        break missingId;
      }

      id = R.id.plantsList;
      // The lookup matches only the id, and the result is cast to the declared type when it is
      // assigned, so a view with this id but of another class throws ClassCastException instead of
      // the missing-view error.
      PlantsListView plantsList = ViewBindings.findChildViewById(rootView, id);
      if (plantsList == null) {
        break missingId;
      }

      id = R.id.plenticoinsView;
      PlenticoinsView plenticoinsView = ViewBindings.findChildViewById(rootView, id);
      if (plenticoinsView == null) {
        break missingId;
      }

      id = R.id.proButtonAddPlant;
      SimpleItemView proButtonAddPlant = ViewBindings.findChildViewById(rootView, id);
      if (proButtonAddPlant == null) {
        break missingId;
      }

      id = R.id.space_header_bottom;
      Space spaceHeaderBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceHeaderBottom == null) {
        break missingId;
      }

      id = R.id.text_user_email;
      TextView textUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (textUserEmail == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, in addition to all ten
      // children being present.
      return new NavigationDrawerBinding((ConstraintLayout) rootView, backgroundHeader, buttonEdit,
          buttonSettings, buttonVersionSwitch, imagePlant, plantsList, plenticoinsView,
          proButtonAddPlant, spaceHeaderBottom, textUserEmail);
    }
    // When several children are missing, only the first in lookup order is named, e.g.
    // background_header rather than text_user_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
