/*
 * Builds MPAndroidChart bar, bubble and line data sets for the history charts, resolving the color
 * and string resource ids it is given against the Context. Every data set it returns has value
 * labels turned off. Bubble points are built by the mapper from DataSetMapper.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.history.chart

import android.content.Context

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import app.core.R
import app.core.extension.color
import app.core.util.UnitData

import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.BubbleDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet

object DataSetProvider {
    fun getBarDataSet(
        context: Context,
        entries: List<BarEntry>,
        colors: Array<Int>,
        labels: Array<Int>,
        label: String = ""
    ): BarDataSet =
        BarDataSet(entries, label).apply {
            // Each entry in colors is a resource id, resolved here to a color int in the same
            // order.
            this.colors = colors.map { ContextCompat.getColor(context, it) }
            // Stack labels are string resource ids resolved in order, one per stack position of
            // the entries.
            stackLabels = labels.map { context.getString(it) }.toTypedArray()
            setDrawValues(false)
        }

    fun getBubblesDataSet(context: Context, unitData: UnitData, bubbles: List<Float>): BubbleDataSet {
        // mapIndexed hands the mapper each bubble's index and value.
        val bubbleDataSetList = bubbles.mapIndexed(DataSetMapper.getBubbleMapper(context, unitData))

        return BubbleDataSet(bubbleDataSetList, context.getString(R.string.forecast))
            .apply {
                // The set's own color is transparent.
                this.color = context.color(android.R.color.transparent)
                setDrawValues(false)
            }
    }

    fun getLineDataSet(
        context: Context,
        entries: List<Entry>,
        @ColorRes color: Int,
        isFilled: Boolean = true,
        label: String = ""
    ) = LineDataSet(entries, label).apply {
        this.color = context.color(color)
        isHighlightEnabled = true
        setDrawValues(false)
        setDrawCircles(false)
        highlightLineWidth = 0f
        // A filled series draws no outline (width 0); an unfilled one draws a 1-wide line.
        lineWidth = if (isFilled) 0f else 1f
        if (isFilled) {
            // The same color resource id is loaded as a drawable for the fill.
            fillDrawable = ContextCompat.getDrawable(context, color)
        }
        // Fill drawing is enabled only when isFilled is true.
        setDrawFilled(isFilled)
    }
}
