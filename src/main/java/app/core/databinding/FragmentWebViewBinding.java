/*
 * Binds a web view screen whose ConstraintLayout root holds close and reload buttons, an error
 * text, a progress bar, a title text and the WebView. Either inflate overload produces the view
 * tree and hands it to bind. bind resolves six child IDs in order and is the only caller of the
 * private constructor, so every public field is non-null once an instance exists. The binding does
 * no loading or error handling itself; callers use these references to drive the page, the reload
 * button and the error text.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.R;

public final class FragmentWebViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageButton buttonClose;
    @NonNull
    public final ImageButton buttonReload;
    @NonNull
    public final TextView error;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView title;
    @NonNull
    public final WebView webView;

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only decides the LayoutParams type here. The explicit addView below
        // does the attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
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

    private FragmentWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton buttonClose, @NonNull ImageButton buttonReload, @NonNull TextView error, @NonNull ProgressBar progressBar, @NonNull TextView title, @NonNull WebView webView) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.buttonReload = buttonReload;
        this.error = error;
        this.progressBar = progressBar;
        this.title = title;
        this.webView = webView;
    }

    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View rootView) {
        // Checks run buttonClose, buttonReload, error, progressBar, title, webView. For a layout
        // missing only error, the two buttons resolve, the exception message ends with error's
        // resource name, and progressBar and the later IDs are never searched.
        int id1=R.id.buttonClose;
        ImageButton buttonClose = (ImageButton) ViewBindings.findChildViewById(rootView, id1);
        if (buttonClose == null) {
            String resourceName = rootView.getResources().getResourceName(id1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id1=R.id.buttonReload;
        ImageButton buttonReload = (ImageButton) ViewBindings.findChildViewById(rootView, id1);
        if (buttonReload == null) {
            String resourceName = rootView.getResources().getResourceName(id1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id1=R.id.error;
        // error and title share the TextView type, so swapping their IDs in the layout would still
        // bind without any exception.
        TextView error = (TextView) ViewBindings.findChildViewById(rootView, id1);
        if (error == null) {
            String resourceName = rootView.getResources().getResourceName(id1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id1=R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id1);
        if (progressBar == null) {
            String resourceName = rootView.getResources().getResourceName(id1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id1=R.id.title;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id1);
        if (title == null) {
            String resourceName = rootView.getResources().getResourceName(id1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id1=R.id.webView;
        WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id1);
        if (webView == null) {
            String resourceName = rootView.getResources().getResourceName(id1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // The root cast runs last, after all six children are found; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new FragmentWebViewBinding((ConstraintLayout) rootView, buttonClose, buttonReload, error, progressBar, title, webView);
        }
    }
}
