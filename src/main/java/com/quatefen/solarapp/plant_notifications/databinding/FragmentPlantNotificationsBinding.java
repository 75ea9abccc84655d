/*
 * Binds the plant notifications fragment layout, whose root is a SwipeRefreshLayout, to typed
 * fields for its create button, empty view, loading view, list view, title text and refresh
 * container. inflate builds the view tree from the layout and passes it to bind. bind looks up
 * each required child by ID and constructs the binding only when every one is found. getRoot
 * returns the same root that bind received.
 */
package com.quatefen.solarapp.plant_notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.view.EmptyView;
import app.core.view.LoadingView;

import com.quatefen.solarapp.plant_notifications.R;
import com.quatefen.solarapp.plant_notifications.views.PlantNotificationsListView;

public final class FragmentPlantNotificationsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button buttonCreateNotification;

  @NonNull
  public final EmptyView emptyNotifications;

  @NonNull
  public final LoadingView loadingNotifications;

  @NonNull
  public final PlantNotificationsListView plantNotificationsList;

  /**
   * This field holds the root itself rather than a child, so it and rootView refer to one object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshNotifications;

  @NonNull
  public final TextView textNotificationsTitle;

  private FragmentPlantNotificationsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button buttonCreateNotification, @NonNull EmptyView emptyNotifications,
      @NonNull LoadingView loadingNotifications,
      @NonNull PlantNotificationsListView plantNotificationsList,
      @NonNull SwipeRefreshLayout swipeRefreshNotifications,
      @NonNull TextView textNotificationsTitle) {
    this.rootView = rootView;
    this.buttonCreateNotification = buttonCreateNotification;
    this.emptyNotifications = emptyNotifications;
    this.loadingNotifications = loadingNotifications;
    this.plantNotificationsList = plantNotificationsList;
    this.swipeRefreshNotifications = swipeRefreshNotifications;
    this.textNotificationsTitle = textNotificationsTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlantNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlantNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout parameters, but it returns
    // the inflated root rather than the parent, which is what bind needs. The root is then added
    // by hand when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_plant_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlantNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id first, so breaking out of this labeled block leaves id
    // naming the first missing view in field order. For example, if the empty view is absent, id
    // holds R.id.emptyNotifications and only the button lookup has run.
    missingId: {
      id = R.id.buttonCreateNotification;
      Button buttonCreateNotification = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateNotification == null) {
        break missingId;
      }

      id = R.id.emptyNotifications;
      EmptyView emptyNotifications = ViewBindings.findChildViewById(rootView, id);
      if (emptyNotifications == null) {
        break missingId;
      }

      id = R.id.loadingNotifications;
      LoadingView loadingNotifications = ViewBindings.findChildViewById(rootView, id);
      if (loadingNotifications == null) {
        break missingId;
      }

      id = R.id.plantNotificationsList;
      PlantNotificationsListView plantNotificationsList = ViewBindings.findChildViewById(rootView, id);
      if (plantNotificationsList == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a SwipeRefreshLayout
      // fails here with ClassCastException instead of the missing-view error.
      SwipeRefreshLayout swipeRefreshNotifications = (SwipeRefreshLayout) rootView;

      id = R.id.textNotificationsTitle;
      TextView textNotificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationsTitle == null) {
        break missingId;
      }

      return new FragmentPlantNotificationsBinding((SwipeRefreshLayout) rootView,
          buttonCreateNotification, emptyNotifications, loadingNotifications,
          plantNotificationsList, swipeRefreshNotifications, textNotificationsTitle);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
