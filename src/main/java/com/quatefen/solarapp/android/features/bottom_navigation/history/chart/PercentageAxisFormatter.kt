/*
 * Shows axis values as whole percentages and leaves labels above 100 blank.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.history.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter

class PercentageAxisFormatter : DefaultAxisValueFormatter(0) {

    /**
     * toInt truncates, so 99.7 shows as "99%" and 100.4 is blank.
     */
    override fun getFormattedValue(value: Float, axis: AxisBase?): String =
        if (value <= 100) {
            "${value.toInt()}%"
        } else {
            ""
        }
}
