/*
 * Wraps the root ConstraintLayout of the item_found_service_loading_zeroconf layout, which exposes
 * no child views. inflate builds the layout and passes its root to bind, and bind only checks that
 * root and casts it.
 */
package com.quatefen.solarapp.setup_wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatefen.solarapp.setup_wizard.R;

public final class ItemFoundServiceLoadingZeroconfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemFoundServiceLoadingZeroconfBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoundServiceLoadingZeroconfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoundServiceLoadingZeroconfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_found_service_loading_zeroconf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoundServiceLoadingZeroconfBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure reported here, and the message
    // names the parameter rather than a view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than ConstraintLayout throws ClassCastException here.
    return new ItemFoundServiceLoadingZeroconfBinding((ConstraintLayout) rootView);
  }
}
