/*
 * Gives typed access to the fragment_quatefen_search layout and checks that its found-services
 * list and loading view exist. bind does all the lookup work and is reached from both inflate
 * overloads. Callers that already have an inflated view can call bind directly. No state is kept
 * beyond the three final view references.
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

/**
 * Typed view references for fragment_quatefen_search; same required children as the jmDNS search
 * layout.
 */
public final class FragmentQuatefenSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView foundServices;

  @NonNull
  public final LoadingView loadingView;

  private FragmentQuatefenSearchBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentQuatefenSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuatefenSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed to the inflater so the root's layout parameters can be resolved
    // against it, even though attaching is done separately.
    View root = inflater.inflate(R.layout.fragment_quatefen_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuatefenSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.foundServices;
      RecyclerView foundServices = ViewBindings.findChildViewById(rootView, id);
      // foundServices is checked first, so if both views are absent the exception names
      // foundServices.
      if (foundServices == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new FragmentQuatefenSearchBinding((ConstraintLayout) rootView, foundServices,
          loadingView);
    }
    // This line is reached only through a break, so id is always the id of a view that
    // findChildViewById returned null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
