/*
 * Holds typed references to the consent screen's two buttons, two linear layouts and progress bar.
 * The inflate overloads inflate activity_consent and pass the root to bind. bind looks up each
 * child by id under that root and builds the holder only when all five are found. Callers then use
 * the public fields and getRoot.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import com.quatefen.solarapp.android.R;

/**
 * Typed view references for the activity_consent layout; construction fails unless every required
 * child is found.
 */
public final class ActivityConsentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialButton buttonCancel;
    @NonNull
    public final MaterialButton buttonContinue;
    @NonNull
    public final LinearLayout layoActions;
    @NonNull
    public final LinearLayout layoDescriptions;
    @NonNull
    public final ProgressBar loading;

    /**
     * Inflates with no parent, so the root gets no layout parameters from one and is not attached.
     */
    @NonNull
    public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false uses the parent only for layout parameters; the view
        // is added by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_consent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root as a LinearLayout, narrowing ViewBinding's View return type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Private: instances come only from bind, which has checked every argument for null.
     */
    private ActivityConsentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonContinue, @NonNull LinearLayout layoActions, @NonNull LinearLayout layoDescriptions, @NonNull ProgressBar loading) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonContinue = buttonContinue;
        this.layoActions = layoActions;
        this.layoDescriptions = layoDescriptions;
        this.loading = loading;
    }

    @NonNull
    public static ActivityConsentBinding bind(@NonNull View rootView) {
        // Each lookup searches only under rootView; the first id not found throws a
        // NullPointerException naming that id's resource, and the later ids are not checked.
        int id;
        id = R.id.buttonCancel;
        MaterialButton buttonCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.buttonContinue;
        MaterialButton buttonContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonContinue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layoActions;
        LinearLayout layoActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoActions == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layoDescriptions;
        LinearLayout layoDescriptions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoDescriptions == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.loading;
        ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (loading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a LinearLayout; otherwise this cast throws a ClassCastException even
        // after all children were found.
        return new ActivityConsentBinding((LinearLayout) rootView, buttonCancel, buttonContinue, layoActions, layoDescriptions, loading);
    }
}
