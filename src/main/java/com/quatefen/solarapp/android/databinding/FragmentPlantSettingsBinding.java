/*
 * Abstract binding for the plant settings layout, exposing four SimpleItemView rows for devices,
 * monitoring, plant data and share access, with no bindable variables. Each inflate and bind
 * overload resolves to ViewDataBinding with R.layout.fragment_plant_settings, and the short forms
 * supply DataBindingUtil's default component. FragmentPlantSettingsBindingImpl finds the rows and
 * passes them in.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.view.SimpleItemView;

import com.quatefen.solarapp.android.R;

public abstract class FragmentPlantSettingsBinding extends ViewDataBinding {
    @NonNull
    public final SimpleItemView itemDevices;
    @NonNull
    public final SimpleItemView itemMonitoring;
    @NonNull
    public final SimpleItemView itemPlantData;
    @NonNull
    public final SimpleItemView itemShareAccess;

    /**
     * Rows arrive already located by the subclass in this parameter order, which differs from
     * their slot order there.
     */
    protected FragmentPlantSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SimpleItemView itemDevices, SimpleItemView itemMonitoring, SimpleItemView itemPlantData,
        SimpleItemView itemShareAccess) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemDevices = itemDevices;
        this.itemMonitoring = itemMonitoring;
        this.itemPlantData = itemPlantData;
        this.itemShareAccess = itemShareAccess;
    }

    @NonNull
    public static FragmentPlantSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so this overload behaves like the deprecated four-argument
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPlantSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlantSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object dataBindingComponent) {
        // root and attachToRoot go to inflateInternal unchanged; with attachToRoot true, the
        // inflated view is added to root.
        return ViewDataBinding.<FragmentPlantSettingsBinding>inflateInternal(inflater, R.layout.fragment_plant_settings, root, attachToRoot, dataBindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentPlantSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object dataBindingComponent) {
        // No parent is given, so the returned root is not attached anywhere.
        return ViewDataBinding.<FragmentPlantSettingsBinding>inflateInternal(inflater, R.layout.fragment_plant_settings, null, false, dataBindingComponent);
    }

    @NonNull
    public static FragmentPlantSettingsBinding bind(@NonNull View view) {
        // Binds an existing view through the deprecated overload, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlantSettingsBinding bind(@NonNull View view,
        @Nullable Object dataBindingComponent) {
        // view must come from fragment_plant_settings, because bind matches it against that
        // layout.
        return ViewDataBinding.<FragmentPlantSettingsBinding>bind(dataBindingComponent, view, R.layout.fragment_plant_settings);
    }
}
