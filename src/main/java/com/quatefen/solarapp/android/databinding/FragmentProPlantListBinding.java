/*
 * Holds the views of the plant list layout, whose root is a swipe-refresh container wrapping a
 * plant list view. inflate creates the layout without attaching it, adds it to the parent itself
 * if asked, then calls bind. bind finds the one required child by id and throws if it is absent.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatefen.solarapp.android.R;
import com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.views.PlantsListProView;

public final class FragmentProPlantListBinding implements ViewBinding {

  @NonNull private final SwipeRefreshLayout rootView;

  @NonNull public final PlantsListProView plantsListPro;

  @NonNull public final SwipeRefreshLayout swipeRefresh;

  /**
   * bind passes the same object as rootView and swipeRefresh, so these two fields always refer to
   * one view.
   */
  private FragmentProPlantListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull PlantsListProView plantsListPro, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.plantsListPro = plantsListPro;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProPlantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProPlantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the swipe-refresh root itself, which bind needs for its cast;
    // when attachToParent is true, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.fragment_pro_plant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProPlantListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.plantsListPro;
      PlantsListProView plantsListPro = ViewBindings.findChildViewById(rootView, id);
      if (plantsListPro == null) {
        break missingId;
      }

      // The swipe-refresh view is the layout root, so it is obtained by a cast instead of a child
      // lookup.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentProPlantListBinding((SwipeRefreshLayout) rootView, plantsListPro,
          swipeRefresh);
    }
    // Reached only when plantsListPro was not found; the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
