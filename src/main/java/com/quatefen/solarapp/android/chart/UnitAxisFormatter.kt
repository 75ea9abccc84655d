/*
 * Shows the unit string in place of the topmost axis label and formats every other label with zero
 * decimals.
 */
package com.quatefen.solarapp.android.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter

class UnitAxisFormatter(private val unit: String) : DefaultAxisValueFormatter(0) {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        var maxValue : Number? = null
        try {
            if (axis != null) {
                // The last computed entry is the highest label. With no entries the index is -1,
                // so the call throws.
                maxValue = axis.mEntries?.get(axis.mEntryCount - 1)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            maxValue = -1
        }
        // Example: with labels 0, 50 and 100, only 100 is shown as the unit.
        return if(maxValue != null && value == maxValue) {
            unit
        } else {
            super.getFormattedValue(value, axis)
        }
    }
}
