/*
 * Holds the views of the plant data sources screen, whose root is a SwipeRefreshLayout, with no
 * data variables or rebinding. inflate creates the layout and hands it to bind, which looks up
 * each required child by id and builds the binding only if all of them are found. A missing child
 * ends the lookup early and raises a NullPointerException naming that view's resource id, so a
 * layout that drops or renames one of these ids fails at bind time.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.view.EmptyView;
import app.core.view.LoadingView;

import com.quatefen.solarapp.android.R;

public final class FragmentPlantDataSourcesBinding implements ViewBinding {
    /**
     * Root view; swipeRefreshPlantDataSources refers to this same object.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final Button buttonAddDataSource;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RecyclerView recyclerDataSources;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshPlantDataSources;

    @NonNull
    public final TextView textTitle;

    private FragmentPlantDataSourcesBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull Button buttonAddDataSource, @NonNull EmptyView emptyView,
            @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerDataSources,
            @NonNull SwipeRefreshLayout swipeRefreshPlantDataSources,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.buttonAddDataSource = buttonAddDataSource;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.recyclerDataSources = recyclerDataSources;
        this.swipeRefreshPlantDataSources = swipeRefreshPlantDataSources;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlantDataSourcesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from one and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlantDataSourcesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand afterward; when
        // attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.fragment_plant_data_sources, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlantDataSourcesBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so after a break id still names the view that was not found.
        missingId: {
            id = R.id.buttonAddDataSource;
            Button buttonAddDataSource = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddDataSource == null) {
                break missingId;
            }

            id = R.id.emptyView;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.recyclerDataSources;
            RecyclerView recyclerDataSources = ViewBindings.findChildViewById(rootView, id);
            if (recyclerDataSources == null) {
                break missingId;
            }

            // The root itself serves as the swipe refresh layout, so bind needs a root of that
            // type, and any other type fails this cast.
            SwipeRefreshLayout swipeRefreshPlantDataSources = (SwipeRefreshLayout) rootView;

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Reached only when every lookup found its view.
            return new FragmentPlantDataSourcesBinding((SwipeRefreshLayout) rootView,
                    buttonAddDataSource, emptyView, loadingView, recyclerDataSources,
                    swipeRefreshPlantDataSources, textTitle);
        }
        // Reached only through a break; getResourceName turns the last id tried into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
