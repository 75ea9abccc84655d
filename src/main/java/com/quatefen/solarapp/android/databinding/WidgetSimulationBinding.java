/*
 * Holds final references to the seven views of the widget_simulation layout: two ViewPager2
 * pagers, four image buttons and a divider. It declares no bound variable, so it only gives typed
 * access to views. The static inflate and bind overloads without a component fill in
 * DataBindingUtil's default component. They then forward to the overloads that pass
 * R.layout.widget_simulation to ViewDataBinding.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quatefen.solarapp.android.R;

public abstract class WidgetSimulationBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backBatteries;
    @NonNull
    public final ImageButton backInverters;
    @NonNull
    public final ViewPager2 batteries;
    @NonNull
    public final View divider;
    @NonNull
    public final ViewPager2 inverters;
    @NonNull
    public final ImageButton nextBatteries;
    @NonNull
    public final ImageButton nextInverters;

    protected WidgetSimulationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton backBatteries, ImageButton backInverters, ViewPager2 batteries, View divider,
        ViewPager2 inverters, ImageButton nextBatteries, ImageButton nextInverters) {
        // The views arrive already located and cast; the constructor only stores them, and as
        // final fields they never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.backBatteries = backBatteries;
        this.backInverters = backInverters;
        this.batteries = batteries;
        this.divider = divider;
        this.inverters = inverters;
        this.nextBatteries = nextBatteries;
        this.nextInverters = nextInverters;
    }

    @NonNull
    public static WidgetSimulationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetSimulationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetSimulationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; otherwise a given root only lends its
        // layout parameters.
        return ViewDataBinding.<WidgetSimulationBinding>inflateInternal(inflater,
             R.layout.widget_simulation, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static WidgetSimulationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so nothing is attached and no parent layout parameters apply.
        return ViewDataBinding.<WidgetSimulationBinding>inflateInternal(inflater,
             R.layout.widget_simulation, null, false, component);
    }
    @NonNull
    public static WidgetSimulationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetSimulationBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from widget_simulation instead of inflating a new one.
        return bind(component, view, R.layout.widget_simulation);
    }
}
