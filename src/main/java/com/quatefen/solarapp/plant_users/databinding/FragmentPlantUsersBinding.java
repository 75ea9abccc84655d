/*
 * Binds the plant users list screen, whose root is a SwipeRefreshLayout holding an add-user
 * button, a loading view, a RecyclerView and a title. bind resolves the four children by ID in
 * order, takes the root itself as the swipe refresh view, and builds the object only when all are
 * found; inflate builds the tree from the layout and routes it through bind. The same
 * SwipeRefreshLayout instance is therefore stored in both rootView and swipeRefreshPlantUsers.
 */
package com.quatefen.solarapp.plant_users.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.view.LoadingView;

import com.quatefen.solarapp.plant_users.R;

public final class FragmentPlantUsersBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button buttonPlantUsersAddUser;

  @NonNull
  public final LoadingView loadingPlantUsers;

  @NonNull
  public final RecyclerView recyclerPlantUsers;

  /**
   * Always the same object as rootView, so refresh state set through this field and through
   * getRoot affects one view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshPlantUsers;

  @NonNull
  public final TextView textPlantUsersTitle;

  @NonNull
  public static FragmentPlantUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlantUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_plant_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlantUsersBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.buttonPlantUsersAddUser;
      Button buttonPlantUsersAddUser = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlantUsersAddUser == null) {
        break missingId;
      }

      id = R.id.loadingPlantUsers;
      LoadingView loadingPlantUsers = ViewBindings.findChildViewById(rootView, id);
      if (loadingPlantUsers == null) {
        break missingId;
      }

      id = R.id.recyclerPlantUsers;
      RecyclerView recyclerPlantUsers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlantUsers == null) {
        break missingId;
      }

      // The swipe refresh view is the root itself, so it is cast from rootView instead of searched
      // for among the children and can never be reported missing; a root of another type throws
      // ClassCastException.
      SwipeRefreshLayout swipeRefreshPlantUsers = (SwipeRefreshLayout) rootView;

      id = R.id.textPlantUsersTitle;
      TextView textPlantUsersTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPlantUsersTitle == null) {
        break missingId;
      }

      return new FragmentPlantUsersBinding((SwipeRefreshLayout) rootView, buttonPlantUsersAddUser,
          loadingPlantUsers, recyclerPlantUsers, swipeRefreshPlantUsers, textPlantUsersTitle);
    }
    // If, say, the loading view is missing, id still holds its ID and the RecyclerView and title
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentPlantUsersBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button buttonPlantUsersAddUser, @NonNull LoadingView loadingPlantUsers,
      @NonNull RecyclerView recyclerPlantUsers,
      @NonNull SwipeRefreshLayout swipeRefreshPlantUsers, @NonNull TextView textPlantUsersTitle) {
    this.rootView = rootView;
    this.buttonPlantUsersAddUser = buttonPlantUsersAddUser;
    this.loadingPlantUsers = loadingPlantUsers;
    this.recyclerPlantUsers = recyclerPlantUsers;
    this.swipeRefreshPlantUsers = swipeRefreshPlantUsers;
    this.textPlantUsersTitle = textPlantUsersTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
