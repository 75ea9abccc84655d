/*
 * Maps the upgrade-required fragment layout to typed fields. bind finds the child with ID
 * upgradeRequiredView under the given root and binds it through ViewUpgradeRequiredBinding. It
 * then returns a binding that holds the root, cast to ConstraintLayout, along with that nested
 * binding.
 */
package com.quararo.upgraderequired.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quararo.upgraderequired.R;

public final class FragmentUpgradeRequiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewUpgradeRequiredBinding upgradeRequiredView;

  private FragmentUpgradeRequiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewUpgradeRequiredBinding upgradeRequiredView) {
    this.rootView = rootView;
    this.upgradeRequiredView = upgradeRequiredView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpgradeRequiredBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path. id records which
    // lookup was running, so the message can name the missing view.
    missingId: {
      id = R.id.upgradeRequiredView;
      View upgradeRequiredView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeRequiredView == null) {
        break missingId;
      }
      // The nested bind does its own lookup and throws the same kind of error if the button is
      // missing, so this bind fails if either view is absent.
      ViewUpgradeRequiredBinding binding_upgradeRequiredView = ViewUpgradeRequiredBinding.bind(upgradeRequiredView);

      // The cast assumes the root is a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new FragmentUpgradeRequiredBinding((ConstraintLayout) rootView, binding_upgradeRequiredView);
    }
    // getResourceName turns the numeric ID into its resource name, so a missing child produces an
    // error that names it instead of leaving a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
