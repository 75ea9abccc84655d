/*
 * Holds typed references to the item_weather views: a CardView root, a LinearLayout, three Weather
 * widgets and a no-data TextView. inflate never attaches while inflating; it adds the root to the
 * parent itself when asked and then passes the root to bind. bind looks up each child by id in a
 * fixed order and builds the instance through the private constructor.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quatefen.solarapp.android.widget.Weather;

import com.quatefen.solarapp.android.R;

/**
 * Typed view references for the item_weather layout; construction fails unless every required
 * child is found.
 */
public final class ItemWeatherBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final LinearLayout weather;
    @NonNull
    public final Weather weather1;
    @NonNull
    public final Weather weather2;
    @NonNull
    public final Weather weather3;
    @NonNull
    public final TextView noData;

    @NonNull
    public static ItemWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives an unattached root; the caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which bind needs for its CardView cast. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_weather, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    private ItemWeatherBinding(@NonNull CardView rootView, @NonNull LinearLayout weather, @NonNull Weather weather1, @NonNull Weather weather2, @NonNull Weather weather3, @NonNull TextView noData) {
        this.rootView = rootView;
        this.weather = weather;
        this.weather1 = weather1;
        this.weather2 = weather2;
        this.weather3 = weather3;
        this.noData = noData;
    }

    @NonNull
    public static ItemWeatherBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.weather;
        // The id variable is reassigned before each lookup, so every failure message names the id
        // that was actually missing.
        LinearLayout weather = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (weather == null) {
            // A missing view fails at once with its resource name. For example, a layout without
            // noData passes the first four lookups and throws only at the last one.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.weather1;
        Weather weather1 = (Weather) ViewBindings.findChildViewById(rootView, id);
        if (weather1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.weather2;
        Weather weather2 = (Weather) ViewBindings.findChildViewById(rootView, id);
        if (weather2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.weather3;
        Weather weather3 = (Weather) ViewBindings.findChildViewById(rootView, id);
        if (weather3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.noData;
        TextView noData = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (noData == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root passed in must be a CardView; any other root type throws ClassCastException
        // even after all children were found.
        return new ItemWeatherBinding((CardView) rootView, weather, weather1, weather2, weather3, noData);
    }
}
