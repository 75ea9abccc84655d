/*
 * Maps the upgrade-required view to a typed field. bind finds the MaterialButton with ID
 * upgradeButton under the given root and returns a binding that keeps the root, cast to
 * ConstraintLayout, and the button.
 */
package com.quararo.upgraderequired.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quararo.upgraderequired.R;
import com.google.android.material.button.MaterialButton;

public final class ViewUpgradeRequiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton upgradeButton;

  private ViewUpgradeRequiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton upgradeButton) {
    this.rootView = rootView;
    this.upgradeButton = upgradeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpgradeRequiredBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.upgradeButton;
      // findChildViewById infers its return type from this assignment. A view with this ID that is
      // not a MaterialButton would therefore fail with a ClassCastException, not a null result.
      MaterialButton upgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws.
      return new ViewUpgradeRequiredBinding((ConstraintLayout) rootView, upgradeButton);
    }
    // This code runs only after break missingId, so id always holds the lookup that returned null
    // and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
