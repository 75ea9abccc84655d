/*
 * Declares the chart, day, icon and time views and the WeatherData variable of the widget_weather
 * layout, with static factories that inflate or bind it. A subclass supplies setData and keeps
 * mData, which getData returns. The overloads without a component fill in DataBindingUtil's
 * default component. They then forward to the overloads that pass R.layout.widget_weather to
 * ViewDataBinding.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.quatefen.solarapp.android.R;
import com.quatefen.solarapp.android.widget.WeatherData;

public abstract class WidgetWeatherBinding extends ViewDataBinding {
    @NonNull
    public final PieChart chart;
    @NonNull
    public final TextView day;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView time;

    protected WidgetWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount, PieChart chart,
        TextView day, ImageView icon, TextView time) {
        // The views are passed in already located and cast, and as final fields they are fixed for
        // the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.day = day;
        this.icon = icon;
        this.time = time;
    }

    public abstract void setData(@Nullable WeatherData data);

    @Nullable
    public WeatherData getData() {
        return mData;
    }

    @Nullable
    protected WeatherData mData;
    @NonNull
    public static WidgetWeatherBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetWeatherBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root; false with a root only applies its layout
        // parameters.
        return ViewDataBinding.<WidgetWeatherBinding>inflateInternal(inflater,
             R.layout.widget_weather, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static WidgetWeatherBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the view is left unattached and gets no parent layout parameters.
        return ViewDataBinding.<WidgetWeatherBinding>inflateInternal(inflater,
             R.layout.widget_weather, null, false, component);
    }
    @NonNull
    public static WidgetWeatherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetWeatherBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from widget_weather.
        return bind(component, view, R.layout.widget_weather);
    }
}
