/*
 * Dropdown over every BatteryFilter constant, labelled through getText with this view's context
 * and starting on All.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.views

import android.content.Context
import android.util.AttributeSet
import app.core.view.dropdown.DropdownView
import com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.model.BatteryFilter

class PlantBatteryDropdownView constructor(
    context: Context,
    attrs: AttributeSet? = null) : DropdownView<BatteryFilter>(context, attrs) {

    init {
        // values() keeps declaration order, and All is itself one of the constants, so it appears
        // wherever it is declared.
        setItems(BatteryFilter.values().asList(), BatteryFilter.All)
    }

    override fun asString(item: BatteryFilter) = item.getText(context)
}
