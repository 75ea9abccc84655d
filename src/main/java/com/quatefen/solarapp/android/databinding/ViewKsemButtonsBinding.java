/*
 * Binds the view_ksem_buttons layout, whose ConstraintLayout root must contain a MaterialCardView
 * with id buttonKSEMWallbox. inflate builds the layout and passes it to bind. bind checks for that
 * single child and throws a NullPointerException naming the id when it is absent.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quatefen.solarapp.android.R;

public final class ViewKsemButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView buttonKSEMWallbox;

  private ViewKsemButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView buttonKSEMWallbox) {
    this.rootView = rootView;
    this.buttonKSEMWallbox = buttonKSEMWallbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKsemButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKsemButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout itself, with the parent supplying
    // only layout params. Attaching happens below when asked, and a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.view_ksem_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKsemButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonKSEMWallbox;
      MaterialCardView buttonKSEMWallbox = ViewBindings.findChildViewById(rootView, id);
      if (buttonKSEMWallbox == null) {
        break missingId;
      }

      // Reached only when the card was found. The cast requires the root to be a ConstraintLayout.
      return new ViewKsemButtonsBinding((ConstraintLayout) rootView, buttonKSEMWallbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
