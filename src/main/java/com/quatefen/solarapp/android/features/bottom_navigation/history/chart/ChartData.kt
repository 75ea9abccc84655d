/*
 * Holds everything one combined chart needs to draw: x and y bounds, an optional x limit line, the
 * MPAndroidChart data, label formatting, units, legend visibility and the visible label count, in
 * one Serializable value.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.history.chart

import app.core.util.UnitData

import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter

import java.io.Serializable

data class ChartData(
    val xMinimum: Float = 0f,
    val xMaximum: Float,
    val yMaximum: Float,
    val xLimitLine: Float? = null,
    val combinedData: CombinedData,
    val xAxisValueFormatter: DefaultAxisValueFormatter? = null,
    val unitData: UnitData,
    val showLegend: Boolean = true,
    val visibleLabels: Int) : Serializable
