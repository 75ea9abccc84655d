/*
 * Binds a full-screen web page layout: a close button, a progress bar, a title text and the
 * WebView itself, all under a ConstraintLayout root. Both inflate overloads create the view tree
 * and delegate to bind, which resolves the four child IDs in a fixed order and is the only path to
 * the private constructor. The binding keeps only references, so loading pages, wiring the close
 * button and updating the title or progress stay with the caller.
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

public final class FragmentFullscreenWebviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageButton close;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView title;
    @NonNull
    public final WebView webview;

    @NonNull
    public static FragmentFullscreenWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFullscreenWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes LayoutParams. Adding happens next and requires a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_fullscreen_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private FragmentFullscreenWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton close, @NonNull ProgressBar progressBar, @NonNull TextView title, @NonNull WebView webview) {
        this.rootView = rootView;
        this.close = close;
        this.progressBar = progressBar;
        this.title = title;
        this.webview = webview;
    }

    @NonNull
    public static FragmentFullscreenWebviewBinding bind(@NonNull View rootView) {
        // Lookups run close, progressBar, title, webview, and the first one that returns null
        // throws a NullPointerException naming that ID's resource. For example, a layout lacking
        // both title and webview reports title.
        int id1=R.id.close;
        ImageButton close = (ImageButton) ViewBindings.findChildViewById(rootView, id1);
        if (close == null) {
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

        id1=R.id.webview;
        // This ID is webview in lower case, a different resource from the webView ID used by
        // FragmentWebViewBinding.
        WebView webview = (WebView) ViewBindings.findChildViewById(rootView, id1);
        if (webview == null) {
            String resourceName = rootView.getResources().getResourceName(id1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            return new FragmentFullscreenWebviewBinding((ConstraintLayout) rootView, close, progressBar, title, webview);
        }
    }
}
