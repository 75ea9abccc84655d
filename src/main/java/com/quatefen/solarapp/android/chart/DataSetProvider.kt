/*
 * Builds styled chart data sets from prepared entries. The line and bar builders take entries the
 * caller already mapped. The bubble builder maps raw forecast values itself through DataSetMapper,
 * so they get the same UnitData divider as bar values. Every set hides its value labels.
 */
package com.quatefen.solarapp.android.chart

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.core.extension.color
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.BubbleDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.quatefen.solarapp.android.R
import app.core.util.UnitData

object DataSetProvider {
    fun getLineDataSet(context: Context,
                       entries: List<Entry>,
                       @ColorRes color: Int,
                       filled: Boolean = true,
                       label: String = ""): LineDataSet {
        val dataSet = LineDataSet(entries, label)
        dataSet.color = context.color(color)
        // Fill drawing is on even when filled is false. Only the outline width and the fill
        // drawable depend on the flag.
        dataSet.setDrawFilled(true)
        dataSet.setDrawValues(false)
        dataSet.setDrawCircles(false)
        dataSet.highlightLineWidth = 0f
        // Filled sets are drawn without an outline
        dataSet.lineWidth = if(filled) 0f else 1f
        // The colour resource id is loaded as a drawable, so it must resolve as a drawable
        // resource.
        if(filled) dataSet.fillDrawable = ContextCompat.getDrawable(context, color)
        dataSet.fillAlpha = 1
        return dataSet
    }

    fun getBarDataSet(context: Context,
                       entries: List<BarEntry>,
                       @ColorRes colors: Array<Int>,
                       @StringRes labels: Array<Int>,
                       label: String = ""): BarDataSet {
        val dataSet = BarDataSet(entries, label)
        // Colours and stack labels are matched to stack segments by position, so both arrays
        // follow the order of values inside each stacked BarEntry.
        dataSet.colors = colors.map { ContextCompat.getColor(context, it) }
        dataSet.stackLabels = labels.map(context::getString).toTypedArray()
        dataSet.setDrawValues(false)
        return dataSet
    }

    fun getBubblesDataSet(context: Context, unitData: UnitData, bubbles: List<Float>): BubbleDataSet {
        val entries = bubbles.mapIndexed(DataSetMapper.getBubbleMapper(context, unitData))
        val dataSet = BubbleDataSet(entries, context.getString(R.string.forecast))
        // The bubble colour is transparent, so the drawable the mapper attached to each entry is
        // the visible mark.
        dataSet.color = context.color(android.R.color.transparent)
        dataSet.setDrawValues(false)
        return dataSet
    }
}
