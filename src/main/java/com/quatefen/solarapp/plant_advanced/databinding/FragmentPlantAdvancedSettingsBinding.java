/*
 * Binds the advanced settings layout to typed fields: inflate expands
 * fragment_plant_advanced_settings and passes the root to bind, which finds the
 * itemDeleteRemoteAccess child and wraps both. getRoot returns the private root view.
 */
package com.quatefen.solarapp.plant_advanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.view.SimpleItemView;

import com.quatefen.solarapp.plant_advanced.R;

public final class FragmentPlantAdvancedSettingsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final SimpleItemView itemDeleteRemoteAccess;

  public static FragmentPlantAdvancedSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPlantAdvancedSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets parent supply layout params without the
    // inflater attaching it.
    View root = inflater.inflate(R.layout.fragment_plant_advanced_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPlantAdvancedSettingsBinding bind(View rootView) {
    int id;
    // The labeled block gives one exit for a missing view: break skips the return and falls
    // through to the error path.
    missingId: {
      id = R.id.itemDeleteRemoteAccess;
      SimpleItemView itemDeleteRemoteAccess = ViewBindings.findChildViewById(rootView, id);
      if (itemDeleteRemoteAccess == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentPlantAdvancedSettingsBinding((FrameLayout) rootView,
          itemDeleteRemoteAccess);
    }
    // The message uses the resource name rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentPlantAdvancedSettingsBinding(FrameLayout rootView,
      SimpleItemView itemDeleteRemoteAccess) {
    this.rootView = rootView;
    this.itemDeleteRemoteAccess = itemDeleteRemoteAccess;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
