/*
 * Holds typed references to the root ConstraintLayout of the fragment_zeroconf_search layout and
 * to its foundServices RecyclerView and LoadingView. Instances come only from the static
 * factories: inflate builds the layout and hands its root to bind, or bind is called directly on a
 * view that already exists. bind resolves both children once, so later code reads the fields
 * instead of repeating id lookups, and it fails at once if the layout lacks either child.
 */
package com.quatefen.solarapp.setup_wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.view.LoadingView;

import com.quatefen.solarapp.setup_wizard.R;

public final class FragmentZeroconfSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView foundServices;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Private, so every instance comes from bind, which has already checked that both children are
   * non-null.
   */
  private FragmentZeroconfSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView foundServices, @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.foundServices = foundServices;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZeroconfSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZeroconfSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the call return the layout's own root rather than parent, which is
    // what bind expects, while parent still supplies layout parameters; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_zeroconf_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZeroconfSearchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.foundServices;
      RecyclerView foundServices = ViewBindings.findChildViewById(rootView, id);
      if (foundServices == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentZeroconfSearchBinding((ConstraintLayout) rootView, foundServices,
          loadingView);
    }
    // id still holds the first lookup that returned null; if only loadingView is absent, the
    // message names R.id.loadingView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
