/*
 * A dropdown of protocol types that fills in its hint and items itself when constructed.
 */
package com.quatefen.solarapp.plant_datasource_details.views

import android.content.Context
import android.util.AttributeSet

import app.core.view.dropdown.DropdownView

import common.remoteAccess.model.ProtocolType

import com.quatefen.solarapp.plant_datasource_details.R

/**
 * View for selecting protocol from dropdown menu.
 */
class ProtocolDropdownView(
    context: Context,
    attrs: AttributeSet? = null
) : DropdownView<ProtocolType>(context, attrs) {

    /**
     * There is no asString override, so the labels for ProtocolType.allCases come from the base
     * DropdownView's own asString.
     */
    init {
        setHint(R.string.remote_access_hint_protocol)
        setItems(ProtocolType.allCases)
    }
}
