/*
 * Declares the view fields and the inverter variable for the widget_inverter_item layout, plus
 * static factories that inflate or bind that layout. Subclasses supply setInverter, which stores
 * into mInverter, and getInverter only reads it back. The inflate and bind overloads without a
 * component fill in DataBindingUtil's default component. They then forward to the component-taking
 * overloads, which pass the layout id to ViewDataBinding.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

import common.model.SimulationInverter;

public abstract class WidgetInverterItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout circle;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView value;

    protected WidgetInverterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout circle, ImageView image, ConstraintLayout root, TextView value) {
        // The views arrive already located and cast by the subclass, and this constructor only
        // stores them.
        super(_bindingComponent, _root, _localFieldCount);
        this.circle = circle;
        this.image = image;
        this.root = root;
        this.value = value;
    }

    public abstract void setInverter(@Nullable SimulationInverter inverter);

    @Nullable
    public SimulationInverter getInverter() {
        return mInverter;
    }

    @Nullable
    protected SimulationInverter mInverter;
    @NonNull
    public static WidgetInverterItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetInverterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetInverterItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; otherwise root, if given,
        // only supplies layout parameters.
        return ViewDataBinding.<WidgetInverterItemBinding>inflateInternal(inflater,
             R.layout.widget_inverter_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static WidgetInverterItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the view is neither attached nor given parent layout parameters.
        return ViewDataBinding.<WidgetInverterItemBinding>inflateInternal(inflater,
             R.layout.widget_inverter_item, null, false, component);
    }
    @NonNull
    public static WidgetInverterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetInverterItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Wraps a view already inflated from widget_inverter_item instead of inflating a new one.
        return bind(component, view, R.layout.widget_inverter_item);
    }
}
