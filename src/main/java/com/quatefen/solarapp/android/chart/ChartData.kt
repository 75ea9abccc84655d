/*
 * Carries everything needed to draw one combined chart: the axis bounds, an optional x limit line,
 * the data, the label formatter, the units and the legend and label settings.
 */
package com.quatefen.solarapp.android.chart

import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter
import app.core.util.UnitData

import java.io.Serializable

data class ChartData(
    val xMinimum: Float = 0F,
    val xMaximum: Float,
    val yMaximum: Float,
    val xLimitLine: Float? = null,
    val combinedData: CombinedData,
    val xAxisValueFormatter: DefaultAxisValueFormatter? = null,
    val unitData: UnitData,
    val showLegend: Boolean = true,
    val visibleLabels: Int
) : Serializable
