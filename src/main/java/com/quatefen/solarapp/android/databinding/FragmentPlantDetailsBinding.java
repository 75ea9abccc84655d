/*
 * Abstract binding for the plant details layout, holding a FrameLayout container and a
 * BottomNavigationView, with no bindable variables. Every inflate and bind overload routes to
 * ViewDataBinding with R.layout.fragment_plant_details, and the shorter ones supply
 * DataBindingUtil's default component. A subclass finds the two views and passes them to the
 * constructor.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quatefen.solarapp.android.R;

public abstract class FragmentPlantDetailsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final BottomNavigationView navigation;

    /**
     * The container and the navigation view arrive already found, and _localFieldCount is handed
     * unchanged to the parent.
     */
    protected FragmentPlantDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, BottomNavigationView navigation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.navigation = navigation;
    }

    @NonNull
    public static FragmentPlantDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so this overload behaves like the deprecated four-argument
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPlantDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, through the two-argument deprecated overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlantDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object dataBindingComponent) {
        // root and attachToRoot go to inflateInternal unchanged; with attachToRoot true, the
        // inflated view is added to root.
        return ViewDataBinding.<FragmentPlantDetailsBinding>inflateInternal(inflater, R.layout.fragment_plant_details, root, attachToRoot, dataBindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentPlantDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object dataBindingComponent) {
        // Neither attached nor given a parent, so the caller must add the returned root to a
        // hierarchy itself.
        return ViewDataBinding.<FragmentPlantDetailsBinding>inflateInternal(inflater, R.layout.fragment_plant_details, null, false, dataBindingComponent);
    }

    @NonNull
    public static FragmentPlantDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlantDetailsBinding bind(@NonNull View view,
        @Nullable Object dataBindingComponent) {
        // view must come from fragment_plant_details, because bind matches it against that layout.
        return ViewDataBinding.<FragmentPlantDetailsBinding>bind(dataBindingComponent, view, R.layout.fragment_plant_details);
    }
}
