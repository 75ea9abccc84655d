/*
 * Labels an axis by truncating each value to an integer index into the given strings, with an
 * empty label past the list's end.
 */
package com.quatefen.solarapp.android.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter

class CustomValueAxisFormatter(private val values: List<String>) : DefaultAxisValueFormatter(0) {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        val index = value.toInt()
        return if (index < values.size) values[index] else ""
    }
}
