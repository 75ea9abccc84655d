/*
 * Binds the barcode list item. inflate builds the item_barcode tree and passes its root to bind.
 * bind looks up the delete button, the status icon and three text views in a fixed order and
 * stores them in final fields through a private constructor.
 */
package com.quatefen.solarapp.android.databinding;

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

import com.quatefen.solarapp.android.R;

/**
 * Typed view references for the item_barcode layout; construction fails unless every required
 * child is found.
 */
public final class ItemBarcodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageButton buttonDelete;
    @NonNull
    public final ImageView iconStatus;
    @NonNull
    public final TextView textArticleNumber;
    @NonNull
    public final TextView textError;
    @NonNull
    public final TextView textSerialNumber;

    /**
     * Inflates without a parent, so the root's layout attributes are not resolved against one.
     */
    @NonNull
    public static ItemBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the item's own root, which bind needs; the
        // parent still supplies layout parameters, and attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_barcode, parent, false);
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

    private ItemBarcodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton buttonDelete, @NonNull ImageView iconStatus, @NonNull TextView textArticleNumber, @NonNull TextView textError, @NonNull TextView textSerialNumber) {
        this.rootView = rootView;
        this.buttonDelete = buttonDelete;
        this.iconStatus = iconStatus;
        this.textArticleNumber = textArticleNumber;
        this.textError = textError;
        this.textSerialNumber = textSerialNumber;
    }

    @NonNull
    public static ItemBarcodeBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so a failure message names the view that was
        // missing.
        int id;
        id = R.id.buttonDelete;
        // findChildViewById searches below rootView; the cast throws ClassCastException if the id
        // belongs to a view of another type.
        ImageButton buttonDelete = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonDelete == null) {
            // getResourceName turns the numeric id back into its resource name, so a missing
            // delete button yields a message ending in id/buttonDelete.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Checks stop at the first missing view: if both iconStatus and textError are absent, only
        // iconStatus is reported.
        id = R.id.iconStatus;
        ImageView iconStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconStatus == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.textArticleNumber;
        TextView textArticleNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textArticleNumber == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.textError;
        TextView textError = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textError == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.textSerialNumber;
        TextView textSerialNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textSerialNumber == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a ConstraintLayout or this cast throws.
        return new ItemBarcodeBinding((ConstraintLayout) rootView, buttonDelete, iconStatus, textArticleNumber, textError, textSerialNumber);
    }
}
