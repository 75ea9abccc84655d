/*
 * Formats axis values with zero decimals, except the value equal to the axis's last computed
 * entry, which shows the unit string instead.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.history.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter

class UnitAxisFormatter(private val unit: String) : DefaultAxisValueFormatter(0) {

    /**
     * Shows the unit in place of the topmost axis label.
    **/
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        var labelCount: Number? = -1
        try {
            // With zero entries the index is -1 and the throw is caught, so labelCount stays -1
            // and the default format is used.
            labelCount = axis?.let { it.mEntries?.get(it.mEntryCount - 1) }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return if (axis != null && value == labelCount) {
            unit
        } else {
            super.getFormattedValue(value, axis)
        }
    }
}
