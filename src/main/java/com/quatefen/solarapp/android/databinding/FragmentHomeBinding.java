/*
 * Holds typed references to the home screen's views: inflate loads the layout, then bind looks up
 * each required child by id and wraps the children together with the root. bind checks the
 * children in a fixed order and stops at the first missing one, throwing an exception that names
 * that id's resource. The root itself must be a SwipeRefreshLayout, and it is stored twice, as
 * rootView and as swipeRefresh. Every reference is final and set once in the private constructor,
 * so instances come only from bind.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.view.LoadingView;

import com.quatefen.solarapp.android.R;
import com.quatefen.solarapp.android.features.bottom_navigation.home.views.KsemButtonsView;
import com.quatefen.solarapp.android.widget.ErrorView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Same object as swipeRefresh; kept private and handed out through getRoot as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ErrorView homeErrorView;

  @NonNull
  public final LoadingView homeLoadingView;

  @NonNull
  public final KsemButtonsView ksemButtons;

  @NonNull
  public final RecyclerView recyclerPlantAdditionalCards;

  @NonNull
  public final RecyclerView recyclerPlantConsumptionCards;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ErrorView homeErrorView, @NonNull LoadingView homeLoadingView,
      @NonNull KsemButtonsView ksemButtons,
      @NonNull RecyclerView recyclerPlantAdditionalCards,
      @NonNull RecyclerView recyclerPlantConsumptionCards,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.homeErrorView = homeErrorView;
    this.homeLoadingView = homeLoadingView;
    this.ksemButtons = ksemButtons;
    this.recyclerPlantAdditionalCards = recyclerPlantAdditionalCards;
    this.recyclerPlantConsumptionCards = recyclerPlantConsumptionCards;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root is detached and the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when attachToParent is true, because inflating with attach
    // returns the parent instead of the new view, and bind needs the new root. addView then
    // attaches it; with attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup sets id first, so breaking out leaves id naming the view that was
    // missing, and the views after it are not searched.
    missingId: {
      id = R.id.homeErrorView;
      // A null result means no view with this id exists below the root. A view of the wrong type
      // would instead throw ClassCastException at this assignment.
      ErrorView homeErrorView = ViewBindings.findChildViewById(rootView, id);
      if (homeErrorView == null) {
        break missingId;
      }

      id = R.id.homeLoadingView;
      LoadingView homeLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (homeLoadingView == null) {
        break missingId;
      }

      id = R.id.ksemButtons;
      KsemButtonsView ksemButtons = ViewBindings.findChildViewById(rootView, id);
      if (ksemButtons == null) {
        break missingId;
      }

      id = R.id.recyclerPlantAdditionalCards;
      RecyclerView recyclerPlantAdditionalCards = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlantAdditionalCards == null) {
        break missingId;
      }

      id = R.id.recyclerPlantConsumptionCards;
      RecyclerView recyclerPlantConsumptionCards = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlantConsumptionCards == null) {
        break missingId;
      }

      // Not looked up by id because it is the root itself. The cast throws ClassCastException if
      // the layout's root is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, homeErrorView, homeLoadingView,
          ksemButtons, recyclerPlantAdditionalCards, recyclerPlantConsumptionCards, swipeRefresh);
    }
    // Example: if the loading view is absent, id still holds R.id.homeLoadingView, and the message
    // ends with its full resource name in the form package:id/homeLoadingView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
