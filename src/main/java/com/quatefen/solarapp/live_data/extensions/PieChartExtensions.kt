/*
 * Loads slices and their colours into a pie chart, styles it as a thin ring with no labels, legend
 * or touch interaction, and animates it in.
 */
package com.quatefen.solarapp.live_data.extensions

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

fun PieChart.updateChartWithDefaults(entries: List<PieEntry>, colors: List<Int>) {
    val dataSet = PieDataSet(entries, "")
        .apply {
            setDrawValues(false)
            // Colours are applied to the slices in list order.
            setColors(colors)

            sliceSpace = 0f
        }

    setHardwareAccelerationEnabled(true)
    legend.isEnabled = false
    description.isEnabled = false

    setTransparentCircleRadius(0f)
    setHoleColor(android.graphics.Color.TRANSPARENT)

    isRotationEnabled = false
    isHighlightPerTapEnabled = false
    setDrawEntryLabels(false)

    // The hole covers 92 percent of the radius, so only the outer 8 percent shows as a ring.
    holeRadius = 92f

    // Data is set before animating so that the animation plays over the new entries.
    this.data = PieData(dataSet)

    // Slices grow over 1000 ms at a constant rate.
    animateY(1000, Easing.Linear)
}
