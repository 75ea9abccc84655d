/*
 * Declares the views and the PercentData variable of the widget_percent layout, with static
 * factories to inflate or bind it. setData is left to a subclass, and getData returns the stored
 * mData. Each inflate or bind overload without a component fills in DataBindingUtil's default
 * component. It then forwards to the overload that hands R.layout.widget_percent to
 * ViewDataBinding.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;
import com.quatefen.solarapp.android.widget.PercentData;

public abstract class WidgetPercentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout number;
    @NonNull
    public final TextView percentValue;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView value;

    protected WidgetPercentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout number, TextView percentValue, TextView text, TextView value) {
        // The view references are supplied already located and cast, and as final fields they are
        // fixed for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.number = number;
        this.percentValue = percentValue;
        this.text = text;
        this.value = value;
    }

    public abstract void setData(@Nullable PercentData data);

    @Nullable
    public PercentData getData() {
        return mData;
    }

    @Nullable
    protected PercentData mData;
    @NonNull
    public static WidgetPercentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetPercentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetPercentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root; false with a root only borrows its layout
        // parameters.
        return ViewDataBinding.<WidgetPercentBinding>inflateInternal(inflater,
             R.layout.widget_percent, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static WidgetPercentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the view is unattached and gets no parent layout parameters.
        return ViewDataBinding.<WidgetPercentBinding>inflateInternal(inflater,
             R.layout.widget_percent, null, false, component);
    }
    @NonNull
    public static WidgetPercentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetPercentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from widget_percent rather than creating one.
        return bind(component, view, R.layout.widget_percent);
    }
}
