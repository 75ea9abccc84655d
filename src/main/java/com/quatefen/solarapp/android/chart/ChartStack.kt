/*
 * Holds one chart series: its float values, color, label and fill flag.
 */
package com.quatefen.solarapp.android.chart

data class ChartStack(
    var entries: List<Float>,
    val color: Int,
    val label: String,
    val filled: Boolean = true
)
