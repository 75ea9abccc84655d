/*
 * Binds the fragment_notification_type_selection layout, a FrameLayout root holding one
 * NotificationTypeMultiSelectionView. Both inflate overloads build the layout and pass its root to
 * bind, which finds the child by id and either wraps both views or throws naming the missing id.
 */
package com.quatefen.solarapp.plant_notification_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatefen.solarapp.plant_notification_details.R;
import com.quatefen.solarapp.plant_notification_details.views.NotificationTypeMultiSelectionView;

public final class FragmentNotificationTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NotificationTypeMultiSelectionView plantNotificationTypesMultiSelection;

  private FragmentNotificationTypeSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull NotificationTypeMultiSelectionView plantNotificationTypesMultiSelection) {
    this.rootView = rootView;
    this.plantNotificationTypesMultiSelection = plantNotificationTypesMultiSelection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached; the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so parent only supplies layout
    // parameters and the returned root is always the inflated view; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notification_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationTypeSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump straight to the error path while id still holds
    // the failing resource.
    missingId: {
      id = R.id.plantNotificationTypesMultiSelection;
      NotificationTypeMultiSelectionView plantNotificationTypesMultiSelection = ViewBindings.findChildViewById(rootView, id);
      if (plantNotificationTypesMultiSelection == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentNotificationTypeSelectionBinding((FrameLayout) rootView,
          plantNotificationTypesMultiSelection);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
