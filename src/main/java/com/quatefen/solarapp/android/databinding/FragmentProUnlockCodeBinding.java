/*
 * Holds a typed reference to the scanner view of the pro unlock-code layout, whose root is a frame
 * layout. inflate creates the root without attaching it, adds it to the parent when asked, and
 * then passes it to bind. bind looks up the scanner view and builds the binding only if it is
 * found.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quatefen.solarapp.android.features.scanner.views.ScannerView;

import com.quatefen.solarapp.android.R;

/**
 * Typed view references for the fragment_pro_unlock_code layout; construction fails unless every required
 * child is found.
 */
public final class FragmentProUnlockCodeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ScannerView scannerView;

    @NonNull
    public static FragmentProUnlockCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProUnlockCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets layout params come from the parent,
        // while bind still receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_pro_unlock_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private FragmentProUnlockCodeBinding(@NonNull FrameLayout rootView, @NonNull ScannerView scannerView) {
        this.rootView = rootView;
        this.scannerView = scannerView;
    }

    @NonNull
    public static FragmentProUnlockCodeBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.scanner_view;
        // A missing child throws with the resource name of the id, so a layout without
        // scanner_view fails here rather than later.
        ScannerView scannerView = (ScannerView) ViewBindings.findChildViewById(rootView, id);
        if (scannerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast assumes the layout's top view is a FrameLayout; any other root type throws
        // ClassCastException.
        return new FragmentProUnlockCodeBinding((FrameLayout) rootView, scannerView);
    }
}
