package com.quatefen.solarapp.android.features.bottom_navigation.history.chart

/**
 * entries is var, so a stack can be given a new list in place.
 */
data class ChartStack(
    var entries: List<Float>,
    val color: Int,
    val label: String,
    val filled: Boolean = true) {

    // Shallow copy sharing the same entries list
    fun copy(): ChartStack = ChartStack(entries, color, label, filled)
}
