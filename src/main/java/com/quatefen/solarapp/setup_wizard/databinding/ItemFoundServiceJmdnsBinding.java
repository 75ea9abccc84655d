/*
 * Gives typed access to a CardView row built from the item_found_service_jmdns layout and to the
 * nine TextViews inside it. inflate creates the row, adds it to a parent if asked, and passes the
 * root to bind. bind looks up every TextView in a fixed order and either returns an instance with
 * all of them set or throws. The public final fields let callers fill the row without calling
 * findViewById again.
 */
package com.quatefen.solarapp.setup_wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatefen.solarapp.setup_wizard.R;

public final class ItemFoundServiceJmdnsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This field and the eight TextView fields below it are non-null once an instance exists,
   * because bind throws before reaching the constructor if any lookup fails.
   */
  @NonNull
  public final TextView foundServiceApplication;

  @NonNull
  public final TextView foundServiceHost;

  @NonNull
  public final TextView foundServiceKey;

  @NonNull
  public final TextView foundServiceName;

  @NonNull
  public final TextView foundServicePort;

  @NonNull
  public final TextView foundServiceSubtype;

  @NonNull
  public final TextView foundServiceText;

  @NonNull
  public final TextView foundServiceType;

  @NonNull
  public final TextView foundServiceUrls;

  /**
   * Only bind calls this, after all nine lookups have succeeded, so no null checks are repeated
   * here.
   */
  private ItemFoundServiceJmdnsBinding(@NonNull CardView rootView,
      @NonNull TextView foundServiceApplication, @NonNull TextView foundServiceHost,
      @NonNull TextView foundServiceKey, @NonNull TextView foundServiceName,
      @NonNull TextView foundServicePort, @NonNull TextView foundServiceSubtype,
      @NonNull TextView foundServiceText, @NonNull TextView foundServiceType,
      @NonNull TextView foundServiceUrls) {
    this.rootView = rootView;
    this.foundServiceApplication = foundServiceApplication;
    this.foundServiceHost = foundServiceHost;
    this.foundServiceKey = foundServiceKey;
    this.foundServiceName = foundServiceName;
    this.foundServicePort = foundServicePort;
    this.foundServiceSubtype = foundServiceSubtype;
    this.foundServiceText = foundServiceText;
    this.foundServiceType = foundServiceType;
    this.foundServiceUrls = foundServiceUrls;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoundServiceJmdnsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive layout parameters from, and the row stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoundServiceJmdnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the CardView root and not parent;
    // attaching happens separately below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_found_service_jmdns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoundServiceJmdnsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    missingId: {
      // The lookups run in declaration order and stop at the first null. If both foundServiceHost
      // and foundServiceUrls are absent, only foundServiceHost is reported.
      id = R.id.foundServiceApplication;
      TextView foundServiceApplication = ViewBindings.findChildViewById(rootView, id);
      if (foundServiceApplication == null) {
        break missingId;
      }

      id = R.id.foundServiceHost;
      TextView foundServiceHost = ViewBindings.findChildViewById(rootView, id);
      if (foundServiceHost == null) {
        break missingId;
      }

      id = R.id.foundServiceKey;
      TextView foundServiceKey = ViewBindings.findChildViewById(rootView, id);
      if (foundServiceKey == null) {
        break missingId;
      }

      id = R.id.foundServiceName;
      TextView foundServiceName = ViewBindings.findChildViewById(rootView, id);
      if (foundServiceName == null) {
        break missingId;
      }

      id = R.id.foundServicePort;
      TextView foundServicePort = ViewBindings.findChildViewById(rootView, id);
      if (foundServicePort == null) {
        break missingId;
      }

      id = R.id.foundServiceSubtype;
      TextView foundServiceSubtype = ViewBindings.findChildViewById(rootView, id);
      if (foundServiceSubtype == null) {
        break missingId;
      }

      id = R.id.foundServiceText;
      TextView foundServiceText = ViewBindings.findChildViewById(rootView, id);
      if (foundServiceText == null) {
        break missingId;
      }

      id = R.id.foundServiceType;
      TextView foundServiceType = ViewBindings.findChildViewById(rootView, id);
      if (foundServiceType == null) {
        break missingId;
      }

      id = R.id.foundServiceUrls;
      TextView foundServiceUrls = ViewBindings.findChildViewById(rootView, id);
      if (foundServiceUrls == null) {
        break missingId;
      }

      // The root must be a CardView; a layout with another root type fails this cast with
      // ClassCastException.
      return new ItemFoundServiceJmdnsBinding((CardView) rootView, foundServiceApplication,
          foundServiceHost, foundServiceKey, foundServiceName, foundServicePort, foundServiceSubtype,
          foundServiceText, foundServiceType, foundServiceUrls);
    }
    // getResourceName turns the saved id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
