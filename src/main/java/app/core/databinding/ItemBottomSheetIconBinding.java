/*
 * Binds a bottom-sheet row made of an icon and a text label under a ConstraintLayout root. Both
 * inflate overloads inflate the row and pass it to bind, which resolves itemIcon and then itemText
 * and is the only path to the private constructor. Nothing is filled in here; callers set the icon
 * and text through the public fields.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.R;

public final class ItemBottomSheetIconBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView itemIcon;
    @NonNull
    public final TextView itemText;

    @NonNull
    public static ItemBottomSheetIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBottomSheetIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only guides LayoutParams. Attaching is a separate addView, which
        // throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_bottom_sheet_icon, parent, false);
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

    private ItemBottomSheetIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemIcon, @NonNull TextView itemText) {
        this.rootView = rootView;
        this.itemIcon = itemIcon;
        this.itemText = itemText;
    }

    @NonNull
    public static ItemBottomSheetIconBinding bind(@NonNull View rootView) {
        // itemIcon is checked before itemText, so a row missing both reports itemIcon. A view with
        // this ID that is not an ImageView throws ClassCastException.
        int id1=R.id.itemIcon;
        ImageView itemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id1);
        if (itemIcon == null) {
            String resourceName = rootView.getResources().getResourceName(id1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id1=R.id.itemText;
        TextView itemText = (TextView) ViewBindings.findChildViewById(rootView, id1);
        if (itemText == null) {
            String resourceName = rootView.getResources().getResourceName(id1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            return new ItemBottomSheetIconBinding((ConstraintLayout) rootView, itemIcon, itemText);
        }
    }
}
