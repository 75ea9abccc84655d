/*
 * Turns an axis value into a label by truncating it to an index into values. An index at or past
 * the end of the list gives an empty label.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.history.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter

class CustomValueAxisFormatter(private val values: List<String>) : DefaultAxisValueFormatter(0) {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        val i = value.toInt()

        return if (i < values.size) {
            values[i]
        } else {
            ""
        }
    }
}
