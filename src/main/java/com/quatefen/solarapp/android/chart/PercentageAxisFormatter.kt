/*
 * Labels axis values as whole percentages and leaves anything above 100 blank.
 */
package com.quatefen.solarapp.android.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter

class PercentageAxisFormatter : DefaultAxisValueFormatter(0) {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        // toInt truncates, so 99.7 shows "99%".
        return if(value <= 100) "${value.toInt()}%" else ""
    }
}
