/*
 * Gives typed access to the service-code entry layout: cancel and save buttons, a loading view, a
 * card and the text input for the code, all under a constraint-layout root. Creation always goes
 * through bind, either directly on an existing view or via inflate. inflate inflates against the
 * parent without attaching, adds the root to the parent if asked, and then binds it. bind resolves
 * the five ids one by one and throws on the first missing view, so a constructed binding holds no
 * null fields.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.core.view.LoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import com.quatefen.solarapp.android.R;

/**
 * Typed view references for the fragment_service_code layout; construction fails unless every required
 * child is found.
 */
public final class FragmentServiceCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton buttonCancel;
    @NonNull
    public final MaterialButton buttonSave;
    @NonNull
    public final LoadingView loadingViewStoreServiceCode;
    @NonNull
    public final MaterialCardView materialCardViewServiceCode;
    @NonNull
    public final TextInputEditText textInputEditTextServiceCode;

    @NonNull
    public static FragmentServiceCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentServiceCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so inflate returns the new root itself; the explicit addView below
        // then attaches it when attachToParent is set.
        View root = inflater.inflate(R.layout.fragment_service_code, parent, false);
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

    /**
     * Private, so the only way to build an instance is through bind, which checks every view
     * before calling it.
     */
    private FragmentServiceCodeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonSave, @NonNull LoadingView loadingViewStoreServiceCode, @NonNull MaterialCardView materialCardViewServiceCode, @NonNull TextInputEditText textInputEditTextServiceCode) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonSave = buttonSave;
        this.loadingViewStoreServiceCode = loadingViewStoreServiceCode;
        this.materialCardViewServiceCode = materialCardViewServiceCode;
        this.textInputEditTextServiceCode = textInputEditTextServiceCode;
    }

    @NonNull
    public static FragmentServiceCodeBinding bind(@NonNull View rootView) {
        // Holds the id currently being resolved, so each exception names that id's resource.
        int id;
        id = R.id.buttonCancel;
        MaterialButton buttonCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.buttonSave;
        MaterialButton buttonSave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonSave == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.loadingViewStoreServiceCode;
        LoadingView loadingViewStoreServiceCode = (LoadingView) ViewBindings.findChildViewById(rootView, id);
        // For example, when loadingViewStoreServiceCode is absent, both buttons have already been
        // found and the message names this id.
        if (loadingViewStoreServiceCode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.materialCardViewServiceCode;
        MaterialCardView materialCardViewServiceCode = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (materialCardViewServiceCode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.textInputEditTextServiceCode;
        // Checked last, so a layout missing only the code input still fails, after the other four
        // lookups succeed.
        TextInputEditText textInputEditTextServiceCode = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (textInputEditTextServiceCode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Casting the root assumes the layout's top view is a ConstraintLayout; getRoot returns
        // this same object.
        return new FragmentServiceCodeBinding((ConstraintLayout) rootView, buttonCancel, buttonSave, loadingViewStoreServiceCode, materialCardViewServiceCode, textInputEditTextServiceCode);
    }
}
