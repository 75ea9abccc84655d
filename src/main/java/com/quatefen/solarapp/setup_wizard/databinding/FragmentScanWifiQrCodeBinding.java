/*
 * Binds the fragment_scan_wifi_qr_code layout to typed fields under a ConstraintLayout root: a
 * progress bar, an instruction image, a ScannerView and a title text view. Both inflate overloads
 * end in bind. bind finds the four children in a fixed order and builds the binding only after all
 * four lookups succeed.
 */
package com.quatefen.solarapp.setup_wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatefen.solarapp.setup_wizard.R;
import com.quatefen.solarapp.setup_wizard.screens.scan_wifi_qr_code.scanner.views.ScannerView;

public final class FragmentScanWifiQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView scaningInstraction;

  @NonNull
  public final ScannerView scannerView;

  @NonNull
  public final TextView textViewScanWifiTitle;

  private FragmentScanWifiQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull AppCompatImageView scaningInstraction,
      @NonNull ScannerView scannerView, @NonNull TextView textViewScanWifiTitle) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.scaningInstraction = scaningInstraction;
    this.scannerView = scannerView;
    this.textViewScanWifiTitle = textViewScanWifiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanWifiQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanWifiQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached so bind gets the layout's own root. Attaching, when
    // requested, adds the root to parent as a separate step.
    View root = inflater.inflate(R.layout.fragment_scan_wifi_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanWifiQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the view that was not
    // found. For example, if scannerView is absent, id equals R.id.scannerView and the lookup for
    // the title is skipped.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scaningInstraction;
      AppCompatImageView scaningInstraction = ViewBindings.findChildViewById(rootView, id);
      if (scaningInstraction == null) {
        break missingId;
      }

      id = R.id.scannerView;
      // The element with this id in the layout must be a ScannerView for the assignment to
      // succeed, because the lookup result is typed by the variable it is assigned to.
      ScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.textViewScanWifiTitle;
      TextView textViewScanWifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewScanWifiTitle == null) {
        break missingId;
      }

      return new FragmentScanWifiQrCodeBinding((ConstraintLayout) rootView, progressBar,
          scaningInstraction, scannerView, textViewScanWifiTitle);
    }
    // The message is built from the resource name of the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
