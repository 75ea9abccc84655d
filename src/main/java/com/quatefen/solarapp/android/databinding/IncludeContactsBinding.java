/*
 * Binds the views of the include_contacts layout to typed fields: a MaterialCardView root holding
 * a title, a logo image and eight text lines. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each child by id and builds the binding through the private
 * constructor, so every instance has all ten child fields set. bind can also be called on a view
 * inflated elsewhere, as long as that view is a MaterialCardView containing every one of these
 * ids.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quatefen.solarapp.android.R;

public final class IncludeContactsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; typed as MaterialCardView because bind casts the root
   * view to that class.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView contactTitle;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView textContactLine1;

  @NonNull
  public final TextView textContactLine2;

  @NonNull
  public final TextView textContactLine3;

  @NonNull
  public final TextView textContactLine4;

  @NonNull
  public final TextView textContactLine5;

  @NonNull
  public final TextView textContactLine6;

  @NonNull
  public final TextView textContactLine7;

  @NonNull
  public final TextView textContactLine8;

  /**
   * Private, so instances come only from bind, and only after every child lookup has succeeded.
   */
  private IncludeContactsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView contactTitle, @NonNull ImageView imageLogo,
      @NonNull TextView textContactLine1, @NonNull TextView textContactLine2,
      @NonNull TextView textContactLine3, @NonNull TextView textContactLine4,
      @NonNull TextView textContactLine5, @NonNull TextView textContactLine6,
      @NonNull TextView textContactLine7, @NonNull TextView textContactLine8) {
    this.rootView = rootView;
    this.contactTitle = contactTitle;
    this.imageLogo = imageLogo;
    this.textContactLine1 = textContactLine1;
    this.textContactLine2 = textContactLine2;
    this.textContactLine3 = textContactLine3;
    this.textContactLine4 = textContactLine4;
    this.textContactLine5 = textContactLine5;
    this.textContactLine6 = textContactLine6;
    this.textContactLine7 = textContactLine7;
    this.textContactLine8 = textContactLine8;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the card's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the card; the parent is still passed so the card gets layout
    // params for it. A caller passing true for attachToParent must also pass a non-null parent,
    // which addView then uses.
    View root = inflater.inflate(R.layout.include_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeContactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contact_title;
      // findChildViewById returns null when no view with this id is found under rootView; that
      // null is what triggers the break.
      TextView contactTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.textContactLine1;
      TextView textContactLine1 = ViewBindings.findChildViewById(rootView, id);
      if (textContactLine1 == null) {
        break missingId;
      }

      id = R.id.textContactLine2;
      TextView textContactLine2 = ViewBindings.findChildViewById(rootView, id);
      if (textContactLine2 == null) {
        break missingId;
      }

      id = R.id.textContactLine3;
      TextView textContactLine3 = ViewBindings.findChildViewById(rootView, id);
      if (textContactLine3 == null) {
        break missingId;
      }

      id = R.id.textContactLine4;
      TextView textContactLine4 = ViewBindings.findChildViewById(rootView, id);
      if (textContactLine4 == null) {
        break missingId;
      }

      id = R.id.textContactLine5;
      TextView textContactLine5 = ViewBindings.findChildViewById(rootView, id);
      if (textContactLine5 == null) {
        break missingId;
      }

      id = R.id.textContactLine6;
      TextView textContactLine6 = ViewBindings.findChildViewById(rootView, id);
      if (textContactLine6 == null) {
        break missingId;
      }

      id = R.id.textContactLine7;
      TextView textContactLine7 = ViewBindings.findChildViewById(rootView, id);
      if (textContactLine7 == null) {
        break missingId;
      }

      id = R.id.textContactLine8;
      TextView textContactLine8 = ViewBindings.findChildViewById(rootView, id);
      if (textContactLine8 == null) {
        break missingId;
      }

      // The cast assumes the root view is a MaterialCardView; a root of another type fails here
      // with a ClassCastException, not with the missing-id message.
      return new IncludeContactsBinding((MaterialCardView) rootView, contactTitle, imageLogo,
          textContactLine1, textContactLine2, textContactLine3, textContactLine4, textContactLine5,
          textContactLine6, textContactLine7, textContactLine8);
    }
    // Reached only through a break. For example, if textContactLine3 is absent, id is still
    // R.id.textContactLine3, and the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
