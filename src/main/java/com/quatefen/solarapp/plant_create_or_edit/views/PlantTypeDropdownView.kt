/*
 * A dropdown view typed to SiteInstallationType that labels each installation type with a
 * localized string.
 */
package com.quatefen.solarapp.plant_create_or_edit.views

import android.content.Context
import android.util.AttributeSet

import app.core.view.dropdown.DropdownView

import common.type.SiteInstallationType

import com.quatefen.solarapp.plant_create_or_edit.R

/**
 * View for selecting plant type from dropdown menu.
 */
class PlantTypeDropdownView(
    context: Context,
    attrs: AttributeSet? = null
) : DropdownView<SiteInstallationType>(context, attrs) {

    /**
     * Only FREEFIELD and ROOFTOP get their own labels, with FREEFIELD shown as ground-mounted;
     * every other value, including any added later, falls to the else branch and shows the generic
     * other text.
     */
    override fun SiteInstallationType.asString() = when (this) {
        SiteInstallationType.FREEFIELD -> context.getString(R.string.plant_type_ground_mounted)
        SiteInstallationType.ROOFTOP -> context.getString(R.string.plant_type_rooftop)
        else -> context.getString(R.string.plant_type_other)
    }
}
