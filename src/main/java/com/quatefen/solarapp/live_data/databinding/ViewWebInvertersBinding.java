/*
 * Turns the view_web_inverters card layout into typed references. inflate builds the tree and
 * passes its root to bind, which looks up a loading view, a RecyclerView and a title TextView and
 * returns them together with the card root. bind throws a NullPointerException naming the first
 * child it cannot find, so it never returns a partly filled binding.
 */
package com.quatefen.solarapp.live_data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.view.LoadingView;

import com.google.android.material.card.MaterialCardView;
import com.quatefen.solarapp.live_data.R;

public final class ViewWebInvertersBinding implements ViewBinding {
  /**
   * Private; callers read it through getRoot, which returns it typed as MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LoadingView loadingWebInverters;

  @NonNull
  public final RecyclerView recyclerWebInverters;

  @NonNull
  public final TextView textTitle;

  private ViewWebInvertersBinding(@NonNull MaterialCardView rootView,
      @NonNull LoadingView loadingWebInverters, @NonNull RecyclerView recyclerWebInverters,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.loadingWebInverters = loadingWebInverters;
    this.recyclerWebInverters = recyclerWebInverters;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWebInvertersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWebInvertersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens through addView, so
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.view_web_inverters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWebInvertersBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView but not rootView itself, and it
      // returns null when rootView is not a ViewGroup, so this first id is then reported as
      // missing.
      id = R.id.loadingWebInverters;
      LoadingView loadingWebInverters = ViewBindings.findChildViewById(rootView, id);
      if (loadingWebInverters == null) {
        break missingId;
      }

      id = R.id.recyclerWebInverters;
      RecyclerView recyclerWebInverters = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWebInverters == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails this cast even though all three children were
      // found.
      return new ViewWebInvertersBinding((MaterialCardView) rootView, loadingWebInverters,
          recyclerWebInverters, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
