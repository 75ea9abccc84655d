/*
 * Binds a row made of a background view, an icon and a Material text input whose inner edit text
 * is exposed separately, all under a ConstraintLayout root. Both inflate overloads delegate to
 * bind, which resolves the four child IDs in a fixed order and is the only path to the private
 * constructor. ItemMultiSelectionBinding uses the same four IDs and field types, but this class
 * inflates its own layout resource.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemClickableSimpleWithHintBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View background;
    @NonNull
    public final TextInputEditText editText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextInputLayout textInput;

    @NonNull
    public static ItemClickableSimpleWithHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClickableSimpleWithHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs LayoutParams here. The separate addView attaches the row and
        // throws if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.item_clickable_simple_with_hint, parent, false);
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

    private ItemClickableSimpleWithHintBinding(@NonNull ConstraintLayout rootView, @NonNull View background, @NonNull TextInputEditText editText, @NonNull ImageView icon, @NonNull TextInputLayout textInput) {
        this.rootView = rootView;
        this.background = background;
        this.editText = editText;
        this.icon = icon;
        this.textInput = textInput;
    }

    @NonNull
    public static ItemClickableSimpleWithHintBinding bind(@NonNull View rootView) {
        // background is stored uncast, so only its presence matters; any view type with this ID
        // passes.
        int id1=R.id.background;
        View background = ViewBindings.findChildViewById(rootView, id1);
        if (background == null) {
            String resourceName = rootView.getResources().getResourceName(id1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // editText and textInput are each looked up from the root, not one through the other, so
        // each must carry its own ID. The order is background, editText, icon, textInput, and the
        // first missing one is named in the exception.
        id1=R.id.editText;
        TextInputEditText editText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id1);
        if (editText == null) {
            String resourceName = rootView.getResources().getResourceName(id1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id1=R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id1);
        if (icon == null) {
            String resourceName = rootView.getResources().getResourceName(id1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id1=R.id.textInput;
        TextInputLayout textInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id1);
        if (textInput == null) {
            String resourceName = rootView.getResources().getResourceName(id1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // The cast of the root to ConstraintLayout is the last check made.
            return new ItemClickableSimpleWithHintBinding((ConstraintLayout) rootView, background, editText, icon, textInput);
        }
    }
}
