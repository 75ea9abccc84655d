/*
 * Binds a layout that pairs a button with a progress bar inside a ConstraintLayout root. Inflating
 * through either overload and binding an existing view both pass through bind, which finds each
 * child by ID and builds the instance through the private constructor. The returned object only
 * holds references; showing or hiding the bar relative to the button is left to callers.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.R;

public final class ButtonProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button bpButton;
    @NonNull
    public final ProgressBar bpProgressBar;

    @NonNull
    public static ButtonProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent but not attaching keeps LayoutParams matched to that parent.
        // Attaching is done separately, so a null parent with attachToParent true throws at
        // addView.
        View root = inflater.inflate(R.layout.button_progress, parent, false);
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

    private ButtonProgressBinding(@NonNull ConstraintLayout rootView, @NonNull Button bpButton, @NonNull ProgressBar bpProgressBar) {
        this.rootView = rootView;
        this.bpButton = bpButton;
        this.bpProgressBar = bpProgressBar;
    }

    @NonNull
    public static ButtonProgressBinding bind(@NonNull View rootView) {
        // bpButton is resolved first, so when both children are missing the exception names
        // bpButton's resource, not bpProgressBar's.
        int id1= R.id.bpButton;
        Button bpButton = (Button) ViewBindings.findChildViewById(rootView, id1);
        if (bpButton == null) {
            String resourceName = rootView.getResources().getResourceName(id1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id1=R.id.bpProgressBar;
        ProgressBar bpProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id1);
        if (bpProgressBar == null) {
            String resourceName = rootView.getResources().getResourceName(id1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            return new ButtonProgressBinding((ConstraintLayout) rootView, bpButton, bpProgressBar);
        }
    }
}
