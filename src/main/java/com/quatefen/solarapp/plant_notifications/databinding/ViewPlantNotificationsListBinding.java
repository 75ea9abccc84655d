/*
 * Binds the plant notifications list layout, whose only view is a RecyclerView, so one object
 * serves as both the root and the vpnlRecyclerPlantNotifications field. inflate creates it from
 * the layout, and bind wraps it without any child lookups.
 */
package com.quatefen.solarapp.plant_notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatefen.solarapp.plant_notifications.R;

public final class ViewPlantNotificationsListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView vpnlRecyclerPlantNotifications;

  private ViewPlantNotificationsListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView vpnlRecyclerPlantNotifications) {
    this.rootView = rootView;
    this.vpnlRecyclerPlantNotifications = vpnlRecyclerPlantNotifications;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlantNotificationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlantNotificationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is inflated unattached and then
    // added by hand.
    View root = inflater.inflate(R.layout.view_plant_notifications_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlantNotificationsListBinding bind(@NonNull View rootView) {
    // A null root fails at once with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup happens here; a root of any other type raises ClassCastException.
    RecyclerView vpnlRecyclerPlantNotifications = (RecyclerView) rootView;

    return new ViewPlantNotificationsListBinding((RecyclerView) rootView,
        vpnlRecyclerPlantNotifications);
  }
}
