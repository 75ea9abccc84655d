/*
 * Abstract data-binding type for the dark divider layout, exposing its single view. Each bind and
 * inflate overload without a component supplies DataBindingUtil's default one. The overloads that
 * take a component call ViewDataBinding's bind or inflateInternal with R.layout.divider_dark and
 * cast the result. Concrete subclasses pass the view through the protected constructor.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

public abstract class DividerDarkBinding extends ViewDataBinding {

    @NonNull
    public final View view;

    public static DividerDarkBinding bind(@NonNull View root) {
        // Works on a view that already exists and inflates nothing.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DividerDarkBinding bind(@NonNull View root, @Nullable Object component) {
        return (DividerDarkBinding)bind(component, root, R.layout.divider_dark);
    }

    @NonNull
    public static DividerDarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DividerDarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Only the component is added; the parent and attachToRoot are passed through as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DividerDarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DividerDarkBinding)inflateInternal(inflater, R.layout.divider_dark, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DividerDarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used and nothing is attached, so the returned root is detached until the
        // caller adds it.
        return (DividerDarkBinding)inflateInternal(inflater, R.layout.divider_dark, (ViewGroup)null, false, component);
    }

    /**
     * _localFieldCount is how many observed fields the binding tracks; view is stored as the
     * public field.
     */
    protected DividerDarkBinding(Object _bindingComponent, View _root, int _localFieldCount, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view = view;
    }
}
