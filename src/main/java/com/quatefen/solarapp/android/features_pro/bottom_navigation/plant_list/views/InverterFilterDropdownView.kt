/*
 * Dropdown of inverter filters listing All first and then each entry of InverterFilter.filters,
 * with All selected at start; labels come from each filter's getText on this view's context.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.views

import android.content.Context
import android.util.AttributeSet
import app.core.view.dropdown.DropdownView
import com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.model.InverterFilter

class InverterFilterDropdownView constructor(
    context: Context,
    attrs: AttributeSet? = null) : DropdownView<InverterFilter>(context, attrs) {

    init {
        setItems(listOf<InverterFilter>(InverterFilter.All) + InverterFilter.filters, InverterFilter.All)
    }

    override fun asString(item: InverterFilter) = item.getText(context)
}
