/*
 * Binds the fragment_user_selection layout, a FrameLayout root wrapping one
 * UserMultiSelectionView. inflate goes through bind, which finds that child by id and returns the
 * binding, or throws a NullPointerException naming the id when the child is absent.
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
import com.quatefen.solarapp.plant_notification_details.views.UserMultiSelectionView;

public final class FragmentUserSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UserMultiSelectionView plantUserSelection;

  private FragmentUserSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull UserMultiSelectionView plantUserSelection) {
    this.rootView = rootView;
    this.plantUserSelection = plantUserSelection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, not during it, so parent only shapes the layout
    // parameters and the returned root stays the inflated view.
    View root = inflater.inflate(R.layout.fragment_user_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSelectionBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block leaves id holding the id that failed, and the lines after the
    // block use it for the message.
    missingId: {
      id = R.id.plantUserSelection;
      UserMultiSelectionView plantUserSelection = ViewBindings.findChildViewById(rootView, id);
      if (plantUserSelection == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a FrameLayout.
      return new FragmentUserSelectionBinding((FrameLayout) rootView, plantUserSelection);
    }
    // The message contains the id's resource name rather than its raw int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
