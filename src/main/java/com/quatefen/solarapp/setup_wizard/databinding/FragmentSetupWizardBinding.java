/*
 * Binds the fragment_setup_wizard layout: a SwipeRefreshLayout root holding a LoadingView and two
 * CardView entries, scanWifiQrCode and searchLocalNetwork. bind checks the three children by id
 * and reuses the root as swipeRefreshSetupWizard, so getRoot() and that field are one object.
 */
package com.quatefen.solarapp.setup_wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.view.LoadingView;

import com.quatefen.solarapp.setup_wizard.R;

public final class FragmentSetupWizardBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final CardView scanWifiQrCode;

  @NonNull
  public final CardView searchLocalNetwork;

  /**
   * This is always the same instance as rootView, because bind casts the root instead of searching
   * for a child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshSetupWizard;

  private FragmentSetupWizardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LoadingView loadingView, @NonNull CardView scanWifiQrCode,
      @NonNull CardView searchLocalNetwork,
      @NonNull SwipeRefreshLayout swipeRefreshSetupWizard) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.scanWifiQrCode = scanWifiQrCode;
    this.searchLocalNetwork = searchLocalNetwork;
    this.swipeRefreshSetupWizard = swipeRefreshSetupWizard;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and only added to parent afterwards when requested. In that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_setup_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupWizardBinding bind(@NonNull View rootView) {
    int id;
    // A missing loadingView stops the search at once, so the later views are never looked up and
    // the message names loadingView.
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.scanWifiQrCode;
      CardView scanWifiQrCode = ViewBindings.findChildViewById(rootView, id);
      if (scanWifiQrCode == null) {
        break missingId;
      }

      id = R.id.searchLocalNetwork;
      CardView searchLocalNetwork = ViewBindings.findChildViewById(rootView, id);
      if (searchLocalNetwork == null) {
        break missingId;
      }

      // The root view itself is the swipe refresh layout
      SwipeRefreshLayout swipeRefreshSetupWizard = (SwipeRefreshLayout) rootView;

      // The root reaches the constructor twice, as rootView and as swipeRefreshSetupWizard.
      return new FragmentSetupWizardBinding((SwipeRefreshLayout) rootView, loadingView,
          scanWifiQrCode, searchLocalNetwork, swipeRefreshSetupWizard);
    }
    // The exception text joins a fixed prefix with the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
