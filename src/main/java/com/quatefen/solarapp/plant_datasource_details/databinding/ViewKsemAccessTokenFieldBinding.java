/*
 * Binds the layout of the token field view to typed references. inflate inflates the field layout
 * and passes its root to bind. bind resolves seven child IDs in order and constructs the binding
 * only when all are present. Otherwise it throws with the resource name of the first missing ID.
 */
package com.quatefen.solarapp.plant_datasource_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatefen.solarapp.plant_datasource_details.R;

public final class ViewKsemAccessTokenFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout data;

  @NonNull
  public final ImageButton details;

  /**
   * Plain View, not a widget subclass. The lookup still has to find it, or bind throws.
   */
  @NonNull
  public final View endMargin;

  @NonNull
  public final TextView hint;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView token;

  /**
   * Reached only from bind with all seven children non-null.
   */
  private ViewKsemAccessTokenFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout data, @NonNull ImageButton details, @NonNull View endMargin,
      @NonNull TextView hint, @NonNull View separator, @NonNull ImageView status,
      @NonNull TextView token) {
    this.rootView = rootView;
    this.data = data;
    this.details = details;
    this.endMargin = endMargin;
    this.hint = hint;
    this.separator = separator;
    this.status = status;
    this.token = token;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attach, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ViewKsemAccessTokenFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView.
   */
  @NonNull
  public static ViewKsemAccessTokenFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root rather than parent, and that
    // root is what bind needs. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.view_ksem_access_token_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order below decides which missing ID is reported when several are absent.
   */
  @NonNull
  public static ViewKsemAccessTokenFieldBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.data;
      ConstraintLayout data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.details;
      ImageButton details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.endMargin;
      View endMargin = ViewBindings.findChildViewById(rootView, id);
      if (endMargin == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.token;
      TextView token = ViewBindings.findChildViewById(rootView, id);
      if (token == null) {
        break missingId;
      }

      // The cast requires the field layout's root to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ViewKsemAccessTokenFieldBinding((ConstraintLayout) rootView, data, details,
          endMargin, hint, separator, status, token);
    }
    // For example, if token is the only missing view, every earlier check passes, id holds
    // R.id.token, and the message ends with package:id/token.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
