/*
 * Binds a clickable row holding a divider, an icon and a title text under a ConstraintLayout root.
 * The inflate overloads create the row and delegate to bind, which finds the three children in
 * order and alone calls the private constructor. Click handling and content are left to whoever
 * holds the binding.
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

public final class ItemClickableSimpleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View dividerSimpleItem;
    @NonNull
    public final ImageView imageSimpleItemIcon;
    @NonNull
    public final TextView textSimpleItemTitle;

    @NonNull
    public static ItemClickableSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClickableSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only shapes LayoutParams. Attaching happens through addView below, which
        // fails when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_clickable_simple, parent, false);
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

    private ItemClickableSimpleBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerSimpleItem, @NonNull ImageView imageSimpleItemIcon, @NonNull TextView textSimpleItemTitle) {
        this.rootView = rootView;
        this.dividerSimpleItem = dividerSimpleItem;
        this.imageSimpleItemIcon = imageSimpleItemIcon;
        this.textSimpleItemTitle = textSimpleItemTitle;
    }

    @NonNull
    public static ItemClickableSimpleBinding bind(@NonNull View rootView) {
        // The divider is kept as a plain View with no cast, so any view type with this ID is
        // accepted; only its presence is checked.
        int id1=R.id.dividerSimpleItem;
        View dividerSimpleItem = ViewBindings.findChildViewById(rootView, id1);
        if (dividerSimpleItem == null) {
            String resourceName = rootView.getResources().getResourceName(id1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Lookup order is divider, icon, title. For example, with the divider present but icon and
        // title missing, the message names imageSimpleItemIcon's resource.
        id1=R.id.imageSimpleItemIcon;
        ImageView imageSimpleItemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id1);
        if (imageSimpleItemIcon == null) {
            String resourceName = rootView.getResources().getResourceName(id1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id1=R.id.textSimpleItemTitle;
        TextView textSimpleItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id1);
        if (textSimpleItemTitle == null) {
            String resourceName = rootView.getResources().getResourceName(id1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // A root that is not a ConstraintLayout throws ClassCastException only here, after
            // every child has been found.
            return new ItemClickableSimpleBinding((ConstraintLayout) rootView, dividerSimpleItem, imageSimpleItemIcon, textSimpleItemTitle);
        }
    }
}
