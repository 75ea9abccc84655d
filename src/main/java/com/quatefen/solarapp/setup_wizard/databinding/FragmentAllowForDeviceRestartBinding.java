/*
 * Holds typed references to the views of the fragment_allow_for_device_restart layout: a root
 * ConstraintLayout, a restart button and a plants card. inflate builds the view tree and passes it
 * to bind. bind looks up each required child by id and throws a NullPointerException that names
 * the first missing id. A binding object therefore only exists when every view was found.
 */
package com.quatefen.solarapp.setup_wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quatefen.solarapp.setup_wizard.R;

public final class FragmentAllowForDeviceRestartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRestart;

  @NonNull
  public final MaterialCardView plantsCard;

  private FragmentAllowForDeviceRestartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRestart, @NonNull MaterialCardView plantsCard) {
    this.rootView = rootView;
    this.buttonRestart = buttonRestart;
    this.plantsCard = plantsCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllowForDeviceRestartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllowForDeviceRestartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false and added to the parent afterwards, so bind
    // always receives the layout root rather than the parent. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_allow_for_device_restart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllowForDeviceRestartBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the missing view's
    // id, which the error message below uses.
    missingId: {
      id = R.id.buttonRestart;
      Button buttonRestart = ViewBindings.findChildViewById(rootView, id);
      if (buttonRestart == null) {
        break missingId;
      }

      id = R.id.plants_card;
      MaterialCardView plantsCard = ViewBindings.findChildViewById(rootView, id);
      if (plantsCard == null) {
        break missingId;
      }

      return new FragmentAllowForDeviceRestartBinding((ConstraintLayout) rootView, buttonRestart,
          plantsCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
