/*
 * View binding for fragment_datasource_details with no data binding. The inflate overloads inflate
 * the layout detached, add it to the parent on request, and pass the root to bind, which resolves
 * six Button and eight TextView children in a fixed order and throws on the first id it cannot
 * find. Only after all fourteen lookups succeed does bind call the private constructor, so every
 * returned binding holds non-null references. It keeps no other state, so any view inflated from
 * this layout can be bound again.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatefen.solarapp.android.R;

/**
 * Typed view references for the fragment_datasource_details layout; construction fails unless every required
 * child is found.
 */
public final class FragmentDatasourceDetailsBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * The six Button fields are resolved first in bind, in the order they are declared here.
     */
    @NonNull
    public final Button buttonAcPhaseAnalyse;
    @NonNull
    public final Button buttonBatteryAnalyse;
    @NonNull
    public final Button buttonDatasourceGoToPlant;
    @NonNull
    public final Button buttonDatasourceWebserver;
    @NonNull
    public final Button buttonDcStringAnalyse;
    @NonNull
    public final Button buttonShop;
    /**
     * The eight TextView fields follow the buttons in bind, again in declaration order.
     */
    @NonNull
    public final TextView textViewDatasourceBattery;
    @NonNull
    public final TextView textViewDatasourceDeviceId;
    @NonNull
    public final TextView textViewDatasourceIpAddress;
    @NonNull
    public final TextView textViewDatasourceLastContact;
    @NonNull
    public final TextView textViewDatasourcePlantName;
    @NonNull
    public final TextView textViewDatasourceSoftwareVersion;
    @NonNull
    public final TextView textViewDatasourceStatus;
    @NonNull
    public final TextView textViewDatasourceTitle;

    @NonNull
    public static FragmentDatasourceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the returned binding's root starts detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDatasourceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root instead of the parent, which
        // bind needs as its root.
        View root = inflater.inflate(R.layout.fragment_datasource_details, parent, false);
        if (attachToParent) {
            // Attached by hand after inflation; parent must be non-null whenever attachToParent is
            // true.
            parent.addView(root);
        }
        // Throws NullPointerException if the inflated layout lacks any of the fourteen ids.
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root given to bind, not a parent it may have been added to.
        return rootView;
    }

    /**
     * Private: bind is the only caller, after it has checked every view.
     */
    private FragmentDatasourceDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button buttonAcPhaseAnalyse, @NonNull Button buttonBatteryAnalyse, @NonNull Button buttonDatasourceGoToPlant, @NonNull Button buttonDatasourceWebserver, @NonNull Button buttonDcStringAnalyse, @NonNull Button buttonShop, @NonNull TextView textViewDatasourceBattery, @NonNull TextView textViewDatasourceDeviceId, @NonNull TextView textViewDatasourceIpAddress, @NonNull TextView textViewDatasourceLastContact, @NonNull TextView textViewDatasourcePlantName, @NonNull TextView textViewDatasourceSoftwareVersion, @NonNull TextView textViewDatasourceStatus, @NonNull TextView textViewDatasourceTitle) {
        this.rootView = rootView;
        this.buttonAcPhaseAnalyse = buttonAcPhaseAnalyse;
        this.buttonBatteryAnalyse = buttonBatteryAnalyse;
        this.buttonDatasourceGoToPlant = buttonDatasourceGoToPlant;
        this.buttonDatasourceWebserver = buttonDatasourceWebserver;
        this.buttonDcStringAnalyse = buttonDcStringAnalyse;
        this.buttonShop = buttonShop;
        this.textViewDatasourceBattery = textViewDatasourceBattery;
        this.textViewDatasourceDeviceId = textViewDatasourceDeviceId;
        this.textViewDatasourceIpAddress = textViewDatasourceIpAddress;
        this.textViewDatasourceLastContact = textViewDatasourceLastContact;
        this.textViewDatasourcePlantName = textViewDatasourcePlantName;
        this.textViewDatasourceSoftwareVersion = textViewDatasourceSoftwareVersion;
        this.textViewDatasourceStatus = textViewDatasourceStatus;
        this.textViewDatasourceTitle = textViewDatasourceTitle;
    }

    @NonNull
    public static FragmentDatasourceDetailsBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up so each exception can name it.
        int id;
        id = R.id.buttonAcPhaseAnalyse;
        // The null check catches only a missing id; a view of another class with this id fails the
        // cast with ClassCastException instead.
        Button buttonAcPhaseAnalyse = (Button) ViewBindings.findChildViewById(rootView, id);
        if (buttonAcPhaseAnalyse == null) {
            // getResourceName returns package:type/entry, so for this view the message ends in
            // id/buttonAcPhaseAnalyse.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.buttonBatteryAnalyse;
        // Lookups run in the constructor's parameter order, so when several views are absent the
        // first one in that order is the one reported.
        Button buttonBatteryAnalyse = (Button) ViewBindings.findChildViewById(rootView, id);
        if (buttonBatteryAnalyse == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.buttonDatasourceGoToPlant;
        Button buttonDatasourceGoToPlant = (Button) ViewBindings.findChildViewById(rootView, id);
        if (buttonDatasourceGoToPlant == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.buttonDatasourceWebserver;
        Button buttonDatasourceWebserver = (Button) ViewBindings.findChildViewById(rootView, id);
        if (buttonDatasourceWebserver == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.buttonDcStringAnalyse;
        Button buttonDcStringAnalyse = (Button) ViewBindings.findChildViewById(rootView, id);
        if (buttonDcStringAnalyse == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Last of the six button lookups; a layout missing only buttonShop still fails here after
        // the five earlier buttons were found.
        id = R.id.buttonShop;
        Button buttonShop = (Button) ViewBindings.findChildViewById(rootView, id);
        if (buttonShop == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Text view lookups start here and follow the same check-and-throw pattern as the buttons.
        id = R.id.textViewDatasourceBattery;
        TextView textViewDatasourceBattery = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewDatasourceBattery == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.textViewDatasourceDeviceId;
        TextView textViewDatasourceDeviceId = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewDatasourceDeviceId == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.textViewDatasourceIpAddress;
        TextView textViewDatasourceIpAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewDatasourceIpAddress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.textViewDatasourceLastContact;
        TextView textViewDatasourceLastContact = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewDatasourceLastContact == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.textViewDatasourcePlantName;
        TextView textViewDatasourcePlantName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewDatasourcePlantName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.textViewDatasourceSoftwareVersion;
        TextView textViewDatasourceSoftwareVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewDatasourceSoftwareVersion == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.textViewDatasourceStatus;
        TextView textViewDatasourceStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewDatasourceStatus == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Last lookup; reaching the constructor below means all fourteen ids resolved.
        id = R.id.textViewDatasourceTitle;
        TextView textViewDatasourceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewDatasourceTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Arguments follow the constructor's parameter order; the root must be a LinearLayout or
        // this cast throws ClassCastException.
        return new FragmentDatasourceDetailsBinding((LinearLayout) rootView, buttonAcPhaseAnalyse, buttonBatteryAnalyse, buttonDatasourceGoToPlant, buttonDatasourceWebserver, buttonDcStringAnalyse, buttonShop, textViewDatasourceBattery, textViewDatasourceDeviceId, textViewDatasourceIpAddress, textViewDatasourceLastContact, textViewDatasourcePlantName, textViewDatasourceSoftwareVersion, textViewDatasourceStatus, textViewDatasourceTitle);
    }
}
