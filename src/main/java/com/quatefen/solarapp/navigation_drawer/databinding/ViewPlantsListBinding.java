/*
 * Turns the view_plants_list card into typed references for its ten required children, among them
 * a RecyclerView, a search view, a TextInputLayout and a TextInputEditText bound separately, and
 * distinct empty and loading views. inflate builds the tree and passes its root to bind. bind
 * checks the children one by one in field order and throws a NullPointerException naming the first
 * one missing. A returned instance therefore holds a reference for every child, with the card root
 * available from getRoot.
 */
package com.quatefen.solarapp.navigation_drawer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.view.EmptyView;
import app.core.view.LoadingView;
import app.core.view.SearchView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quatefen.solarapp.navigation_drawer.R;

public final class ViewPlantsListBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A Barrier is a ConstraintLayout helper, but it is bound like any other child and must be
   * present, since bind checks it first.
   */
  @NonNull
  public final Barrier barrierPlantsListBottom;

  @NonNull
  public final Button buttonAddPlant;

  @NonNull
  public final Button buttonConfirmMaxPlantsResults;

  @NonNull
  public final RecyclerView recyclerPlants;

  @NonNull
  public final SearchView search;

  /**
   * The edit field and its TextInputLayout have separate ids, so they are two distinct references
   * and bind requires both.
   */
  @NonNull
  public final TextInputEditText textEditPlantsMaxResults;

  @NonNull
  public final TextInputLayout textFieldPlantsMaxResults;

  @NonNull
  public final TextView textTitle;

  /**
   * Both the empty and the loading view are bound unconditionally; only the references are stored,
   * and their visibility is left as the layout sets it.
   */
  @NonNull
  public final EmptyView vplEmptyView;

  @NonNull
  public final LoadingView vplLoadingView;

  /**
   * Private, so every instance comes through bind and has all ten references non-null.
   */
  private ViewPlantsListBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrierPlantsListBottom, @NonNull Button buttonAddPlant,
      @NonNull Button buttonConfirmMaxPlantsResults, @NonNull RecyclerView recyclerPlants,
      @NonNull SearchView search, @NonNull TextInputEditText textEditPlantsMaxResults,
      @NonNull TextInputLayout textFieldPlantsMaxResults, @NonNull TextView textTitle,
      @NonNull EmptyView vplEmptyView, @NonNull LoadingView vplLoadingView) {
    this.rootView = rootView;
    this.barrierPlantsListBottom = barrierPlantsListBottom;
    this.buttonAddPlant = buttonAddPlant;
    this.buttonConfirmMaxPlantsResults = buttonConfirmMaxPlantsResults;
    this.recyclerPlants = recyclerPlants;
    this.search = search;
    this.textEditPlantsMaxResults = textEditPlantsMaxResults;
    this.textFieldPlantsMaxResults = textFieldPlantsMaxResults;
    this.textTitle = textTitle;
    this.vplEmptyView = vplEmptyView;
    this.vplLoadingView = vplLoadingView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root; the caller must attach it before it gets layout params from a
   * container.
   */
  @NonNull
  public static ViewPlantsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlantsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches afterwards through addView, so the parent affects
    // layout params even when attachToParent is false.
    View root = inflater.inflate(R.layout.view_plants_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlantsListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // findChildViewById looks below rootView only, and it returns null for a non-ViewGroup root,
      // so that case is reported as a missing barrierPlantsListBottom.
      id = R.id.barrierPlantsListBottom;
      Barrier barrierPlantsListBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierPlantsListBottom == null) {
        break missingId;
      }

      id = R.id.buttonAddPlant;
      Button buttonAddPlant = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPlant == null) {
        break missingId;
      }

      id = R.id.buttonConfirmMaxPlantsResults;
      Button buttonConfirmMaxPlantsResults = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmMaxPlantsResults == null) {
        break missingId;
      }

      id = R.id.recyclerPlants;
      RecyclerView recyclerPlants = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlants == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.textEditPlantsMaxResults;
      // The generic result is cast on assignment, so a view with this id but of another class
      // throws ClassCastException rather than breaking out.
      TextInputEditText textEditPlantsMaxResults = ViewBindings.findChildViewById(rootView, id);
      if (textEditPlantsMaxResults == null) {
        break missingId;
      }

      id = R.id.textFieldPlantsMaxResults;
      TextInputLayout textFieldPlantsMaxResults = ViewBindings.findChildViewById(rootView, id);
      if (textFieldPlantsMaxResults == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.vplEmptyView;
      EmptyView vplEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (vplEmptyView == null) {
        break missingId;
      }

      id = R.id.vplLoadingView;
      LoadingView vplLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (vplLoadingView == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; a different root class fails here after all ten
      // lookups have passed.
      return new ViewPlantsListBinding((MaterialCardView) rootView, barrierPlantsListBottom,
          buttonAddPlant, buttonConfirmMaxPlantsResults, recyclerPlants, search,
          textEditPlantsMaxResults, textFieldPlantsMaxResults, textTitle, vplEmptyView,
          vplLoadingView);
    }
    // The message carries the full resource name, e.g. a layout lacking vplLoadingView gives one
    // ending in id/vplLoadingView; getResourceName throws its own not-found exception if the id is
    // unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
