package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.core.view.LoadingView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import com.quatefen.solarapp.android.R;

/**
 * Typed view references for the fragment_service_code layout; construction fails unless every required
 * child is found.
 */
public final class FragmentServiceCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button buttonCancel;
    @NonNull
    public final Button buttonSave;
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
        View root = inflater.inflate(R.layout.fragment_service_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private FragmentServiceCodeBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel, @NonNull Button buttonSave, @NonNull LoadingView loadingViewStoreServiceCode, @NonNull MaterialCardView materialCardViewServiceCode, @NonNull TextInputEditText textInputEditTextServiceCode) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonSave = buttonSave;
        this.loadingViewStoreServiceCode = loadingViewStoreServiceCode;
        this.materialCardViewServiceCode = materialCardViewServiceCode;
        this.textInputEditTextServiceCode = textInputEditTextServiceCode;
    }

    @NonNull
    public static FragmentServiceCodeBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.button_cancel;
        Button buttonCancel = (Button) ViewBindings.findChildViewById(rootView, id);
        if (buttonCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.button_save;
        Button buttonSave = (Button) ViewBindings.findChildViewById(rootView, id);
        if (buttonSave == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.loading_view_store_service_code;
        LoadingView loadingViewStoreServiceCode = (LoadingView) ViewBindings.findChildViewById(rootView, id);
        if (loadingViewStoreServiceCode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.material_card_view_service_code;
        MaterialCardView materialCardViewServiceCode = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (materialCardViewServiceCode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.text_input_edit_text_service_code;
        TextInputEditText textInputEditTextServiceCode = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (textInputEditTextServiceCode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FragmentServiceCodeBinding((LinearLayout) rootView, buttonCancel, buttonSave, loadingViewStoreServiceCode, materialCardViewServiceCode, textInputEditTextServiceCode);
    }
}
