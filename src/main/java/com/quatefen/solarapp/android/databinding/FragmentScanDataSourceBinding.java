/*
 * Gives typed access to the five required children of the scan data-source layout: two material
 * buttons, a loading view, a recycler view for scanned barcodes and a scanner view. inflate
 * creates the root without attaching it, adds it to the parent when asked, and hands it to bind.
 * bind resolves each id in turn and throws on the first one that is absent, so a binding object
 * exists only when all five views were found. The constructor stores them alongside the
 * constraint-layout root that getRoot returns.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.core.view.LoadingView;
import com.google.android.material.button.MaterialButton;
import com.quatefen.solarapp.android.features.scanner.views.ScannerView;

import com.quatefen.solarapp.android.R;

/**
 * Typed view references for the fragment_scan_data_source layout; construction fails unless every required
 * child is found.
 */
public final class FragmentScanDataSourceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton buttonDone;
    @NonNull
    public final MaterialButton buttonSave;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final RecyclerView recyclerScannedBarcodes;
    @NonNull
    public final ScannerView scannerView;

    @NonNull
    public static FragmentScanDataSourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScanDataSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params suited to it, but attach is false so
        // bind receives the inflated root rather than the parent; attaching is then done
        // explicitly.
        View root = inflater.inflate(R.layout.fragment_scan_data_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private FragmentScanDataSourceBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonDone, @NonNull MaterialButton buttonSave, @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerScannedBarcodes, @NonNull ScannerView scannerView) {
        this.rootView = rootView;
        this.buttonDone = buttonDone;
        this.buttonSave = buttonSave;
        this.loadingView = loadingView;
        this.recyclerScannedBarcodes = recyclerScannedBarcodes;
        this.scannerView = scannerView;
    }

    @NonNull
    public static FragmentScanDataSourceBinding bind(@NonNull View rootView) {
        // id is reused for every lookup, so the failure message names whichever id was being
        // resolved when it failed.
        int id;
        id = R.id.buttonDone;
        // Lookups run in declaration order. For example, if only buttonSave is absent, buttonDone
        // is found first and the exception then names buttonSave.
        MaterialButton buttonDone = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonDone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.buttonSave;
        MaterialButton buttonSave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonSave == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.loadingView;
        LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
        if (loadingView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.recyclerScannedBarcodes;
        RecyclerView recyclerScannedBarcodes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerScannedBarcodes == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.scannerView;
        // Checked last, so a layout missing only the scanner still fails, after the other four
        // lookups succeed.
        ScannerView scannerView = (ScannerView) ViewBindings.findChildViewById(rootView, id);
        if (scannerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast assumes the root of fragment_scan_data_source is a ConstraintLayout; any other
        // root type throws ClassCastException.
        return new FragmentScanDataSourceBinding((ConstraintLayout) rootView, buttonDone, buttonSave, loadingView, recyclerScannedBarcodes, scannerView);
    }
}
