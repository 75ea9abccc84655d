/*
 * View binding for fragment_events with no data binding: inflate inflates the layout detached,
 * optionally adds it to the parent, and passes the root to bind. bind resolves six children in
 * order (content container, empty-list label, error view, loading view, list and swipe-refresh
 * layout), throws on the first missing id, and only then builds the holder with a FrameLayout
 * root.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.core.view.LoadingView;
import com.quatefen.solarapp.android.widget.ErrorView;

import com.quatefen.solarapp.android.R;

/**
 * Typed view references for the fragment_events layout; construction fails unless every required
 * child is found.
 */
public final class FragmentEventsBinding implements ViewBinding {
    /**
     * The view given to bind, cast to FrameLayout; getRoot returns it.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final TextView emptyListLabel;
    @NonNull
    public final ErrorView errorView;
    @NonNull
    public final LoadingView eventsLoadingView;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root starts detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_events, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        // bind throws if the inflated layout lacks any of the six ids.
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private FragmentEventsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content, @NonNull TextView emptyListLabel, @NonNull ErrorView errorView, @NonNull LoadingView eventsLoadingView, @NonNull RecyclerView list, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.content = content;
        this.emptyListLabel = emptyListLabel;
        this.errorView = errorView;
        this.eventsLoadingView = eventsLoadingView;
        this.list = list;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static FragmentEventsBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the exception names the view that was not found.
        int id;
        id = R.id.content;
        LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            // getResourceName yields package:type/entry, so a missing container gives a message
            // ending in id/content.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.empty_list_label;
        TextView emptyListLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (emptyListLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.errorView;
        ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
        if (errorView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.eventsLoadingView;
        LoadingView eventsLoadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
        if (eventsLoadingView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.list;
        // A view with this id that is not a RecyclerView fails the cast with ClassCastException
        // rather than the null check.
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.swipe_refresh;
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (swipeRefresh == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only when all six lookups succeeded; a root of a type other than FrameLayout
        // throws ClassCastException here.
        return new FragmentEventsBinding((FrameLayout) rootView, content, emptyListLabel, errorView, eventsLoadingView, list, swipeRefresh);
    }
}
