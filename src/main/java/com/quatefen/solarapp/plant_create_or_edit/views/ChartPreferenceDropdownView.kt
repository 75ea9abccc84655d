/*
 * A dropdown view typed to ChartPreference that turns each value into a localized label through
 * its asString override.
 */
package com.quatefen.solarapp.plant_create_or_edit.views

import android.content.Context
import android.util.AttributeSet

import app.core.view.dropdown.DropdownView

import common.model.plant.ChartPreference

import com.quatefen.solarapp.plant_create_or_edit.R

/**
 * View for selecting chart preference from dropdown menu.
 */
class ChartPreferenceDropdownView(
    context: Context,
    attrs: AttributeSet? = null
) : DropdownView<ChartPreference>(context, attrs) {

    /**
     * The when has no else branch and is used as an expression, so it must cover every
     * ChartPreference case; a new value will not compile until it gets a label here.
     */
    override fun ChartPreference.asString() = when (this) {
        ChartPreference.TEN_MINUTES -> context.getString(R.string.chart_preference_ten_minutes)
        ChartPreference.HALF_HOUR -> context.getString(R.string.chart_preference_half_hour)
        ChartPreference.QUARTER_HOUR -> context.getString(R.string.chart_preference_quarter_hour)
    }
}
