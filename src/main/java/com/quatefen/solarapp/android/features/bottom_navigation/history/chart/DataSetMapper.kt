/*
 * Provides lambdas that turn epoch-millisecond timestamps into axis labels and turn (index, value)
 * pairs into MPAndroidChart entries, scaling the values by a divider.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.history.chart

import android.content.Context
import androidx.core.content.ContextCompat
import app.core.util.UnitData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.BubbleEntry
import com.github.mikephil.charting.data.Entry
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

object DataSetMapper {

    /**
     * Hours are formatted in UTC, while the LocalDate mappers below use the default time zone.
     */
    val hourMapper: (Long) -> String =
        { DateTime(it).withZone(DateTimeZone.UTC).toString("HH") }

    val dayMapper: (Long) -> String =
        { LocalDate(it).toString("d") }

    val monthMapper: (Long) -> String =
        { LocalDate(it).toString("MMM") }

    val yearMapper: (Long) -> String =
        { LocalDate(it).toString("yyyy") }

    fun getLineDataMapper(yDivider: Float, xDivider: Float): (Int, Float) -> Entry {
        return { x, y -> Entry(x.div(xDivider), y.div(yDivider)) }
    }

    /**
     * Only y is scaled: a divider of 1000 turns 2500 into a bar of height 2.5, with x kept as the
     * index.
     */
    fun getBarDataMapper(unitData: UnitData): (Int, Float) -> BarEntry {
        return { x, y ->
            val value = y.div(unitData.divider)
            BarEntry(x.toFloat(), value)
        }
    }

    /**
     * Every bubble has a fixed size of 10 and sits 0.2 to the left of its index. Each entry
     * fetches its own drawable.
     */
    fun getBubbleMapper(context: Context, unitData: UnitData): (Int, Float) -> BubbleEntry {
        val size = 10f
        return { x, y ->
            val shape = ContextCompat.getDrawable(context, com.quatefen.solarapp.android.R.drawable.prognose_circle)
            BubbleEntry(x - 0.2f, y.div(unitData.divider), size, shape)
        }
    }
}
