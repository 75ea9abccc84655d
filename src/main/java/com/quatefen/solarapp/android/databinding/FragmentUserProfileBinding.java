/*
 * Binds the profile menu layout. inflate builds the view tree and hands its root to bind. bind
 * finds the three menu TextViews below the root LinearLayout and wraps them in a holder whose
 * fields are final, throwing if one is absent.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatefen.solarapp.android.R;

/**
 * Holds the entries of the profile menu, each looked up once in bind.
 */
public final class FragmentUserProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemEmail;

  @NonNull
  public final TextView itemPassword;

  @NonNull
  public final TextView itemUserProfile;

  private FragmentUserProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView itemEmail, @NonNull TextView itemPassword, @NonNull TextView itemUserProfile) {
    this.rootView = rootView;
    this.itemEmail = itemEmail;
    this.itemPassword = itemPassword;
    this.itemUserProfile = itemUserProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the layout's own root rather than the
   * parent, then adds it by hand; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first view that the layout lacks.
   */
  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding that lookup's id,
    // so the throw below names it; e.g. with item_email found and item_password absent, the
    // message ends in id/item_password.
    missingId: {
      id = R.id.item_email;
      TextView itemEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemEmail == null) {
        break missingId;
      }

      id = R.id.item_password;
      TextView itemPassword = ViewBindings.findChildViewById(rootView, id);
      if (itemPassword == null) {
        break missingId;
      }

      id = R.id.item_user_profile;
      TextView itemUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (itemUserProfile == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FragmentUserProfileBinding((LinearLayout) rootView, itemEmail, itemPassword, itemUserProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
