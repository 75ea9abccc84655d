/*
 * Turns epoch-millisecond timestamps into axis label text, and builds (index, value) lambdas that
 * are passed to mapIndexed to turn series values into chart entries. The hour label is read in
 * UTC, while the day, month and year labels use the default zone of LocalDate. Each entry factory
 * divides values by a scale factor.
 */
package com.quatefen.solarapp.android.chart

import android.content.Context
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.BubbleEntry
import com.github.mikephil.charting.data.Entry
import com.quatefen.solarapp.android.R
import app.core.util.UnitData
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

object DataSetMapper {
    val hourMapper = { timestamp: Long ->
        DateTime(timestamp).withZone(DateTimeZone.UTC).toString("HH")
    }

    val dayMapper = { timestamp: Long ->
        LocalDate(timestamp).toString("d")
    }

    val monthMapper = { timestamp: Long ->
        LocalDate(timestamp).toString("MMM")
    }

    val yearMapper = { timestamp: Long ->
        LocalDate(timestamp).toString("yyyy")
    }

    /**
     * Both axes are scaled. For example, yDivider 1000 and xDivider 4 turn index 6 with value 2500
     * into Entry(1.5, 2.5).
     */
    fun getLineDataMapper(yDivider: Float, xDivider: Float) = { index: Int, data: Float ->
        Entry(index / xDivider, data / yDivider)
    }

    fun getBarDataMapper(unitData: UnitData) = { index: Int, data: Float ->
        BarEntry(index.toFloat(), data / unitData.divider)
    }

    /**
     * Shifts each bubble 0.2 left of its bar slot (index 3 lands at x 2.8), and attaches the
     * forecast drawable as its icon.
     */
    fun getBubbleMapper(context: Context, unitData: UnitData) = { index: Int, data: Float ->
        BubbleEntry(index - 0.2f, data / unitData.divider, 10f, ContextCompat.getDrawable(context, R.drawable.prognose_circle))
    }
}
