/*
 * Binds the view_setup_wizard_card layout: a root CardView holding a details ConstraintLayout, two
 * ImageView and TextView pairs, a title TextView and a Space. inflate creates the card, attaches
 * it only on request, and hands the root to bind. bind checks all seven children in a fixed order
 * and constructs the binding only if every one exists, so the public fields are never null.
 * Because the fields are final, a binding stays tied to the one card it was made from, and a new
 * card needs a new bind call.
 */
package com.quatefen.solarapp.setup_wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatefen.solarapp.setup_wizard.R;

public final class ViewSetupWizardCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * details is itself a ConstraintLayout, found under the CardView root like the other children.
   */
  @NonNull
  public final ConstraintLayout details;

  @NonNull
  public final ImageView httpTcpDetails;

  @NonNull
  public final TextView httpTcpText;

  @NonNull
  public final ImageView scbHttpTcpDetails;

  @NonNull
  public final TextView scbHttpTcpText;

  @NonNull
  public final TextView setupWizardCardTitle;

  /**
   * spacerWizardCardTitle is exposed as a Space, so bind needs a Space with this id in the layout.
   */
  @NonNull
  public final Space spacerWizardCardTitle;

  /**
   * Private, so every instance comes from bind after its seven null checks.
   */
  private ViewSetupWizardCardBinding(@NonNull CardView rootView, @NonNull ConstraintLayout details,
      @NonNull ImageView httpTcpDetails, @NonNull TextView httpTcpText,
      @NonNull ImageView scbHttpTcpDetails, @NonNull TextView scbHttpTcpText,
      @NonNull TextView setupWizardCardTitle, @NonNull Space spacerWizardCardTitle) {
    this.rootView = rootView;
    this.details = details;
    this.httpTcpDetails = httpTcpDetails;
    this.httpTcpText = httpTcpText;
    this.scbHttpTcpDetails = scbHttpTcpDetails;
    this.scbHttpTcpText = scbHttpTcpText;
    this.setupWizardCardTitle = setupWizardCardTitle;
    this.spacerWizardCardTitle = spacerWizardCardTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSetupWizardCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card unattached, with no parent to give it layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSetupWizardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the CardView root is returned instead of parent; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_setup_wizard_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSetupWizardCardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null. If only scbHttpTcpText is
      // absent, the first four lookups succeed and the message names R.id.scbHttpTcpText.
      id = R.id.details;
      ConstraintLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.httpTcpDetails;
      ImageView httpTcpDetails = ViewBindings.findChildViewById(rootView, id);
      if (httpTcpDetails == null) {
        break missingId;
      }

      id = R.id.httpTcpText;
      TextView httpTcpText = ViewBindings.findChildViewById(rootView, id);
      if (httpTcpText == null) {
        break missingId;
      }

      id = R.id.scbHttpTcpDetails;
      ImageView scbHttpTcpDetails = ViewBindings.findChildViewById(rootView, id);
      if (scbHttpTcpDetails == null) {
        break missingId;
      }

      id = R.id.scbHttpTcpText;
      TextView scbHttpTcpText = ViewBindings.findChildViewById(rootView, id);
      if (scbHttpTcpText == null) {
        break missingId;
      }

      id = R.id.setupWizardCardTitle;
      TextView setupWizardCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (setupWizardCardTitle == null) {
        break missingId;
      }

      id = R.id.spacerWizardCardTitle;
      Space spacerWizardCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (spacerWizardCardTitle == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ViewSetupWizardCardBinding((CardView) rootView, details, httpTcpDetails,
          httpTcpText, scbHttpTcpDetails, scbHttpTcpText, setupWizardCardTitle,
          spacerWizardCardTitle);
    }
    // id holds the first missing view's id, resolved here to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
