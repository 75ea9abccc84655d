/*
 * Supplies per-range chart settings for the history screen: x-axis extents, period labels and the
 * three series colors, each chosen by a when over CalendarSelection.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.history.chart

import android.content.Context

import androidx.core.content.ContextCompat

import com.quatefen.solarapp.android.features.bottom_navigation.history.model.HistorySelection
import com.quatefen.solarapp.theme.R

import common.model.history.CalendarSelection

import org.joda.time.LocalDate

object ChartHelper {

    /**
     * Day gives the length of the date's month, e.g. 29 for February 2024; Overall gives 0.
     */
    fun getEnergyBalanceMaxEntries(date: LocalDate, calendarSelection: CalendarSelection): Float = when(calendarSelection) {
        CalendarSelection.Day -> date.dayOfMonth().maximumValue.toFloat()
        CalendarSelection.Month -> 11.5f
        CalendarSelection.Year -> 8.2f
        CalendarSelection.Overall -> 0.0f
    }

    fun getMaxEntries(date: LocalDate, calendarSelection: CalendarSelection): Float = when(calendarSelection) {
        CalendarSelection.Day -> 23.0f
        CalendarSelection.Month -> date.dayOfMonth().maximumValue.toFloat()
        CalendarSelection.Year -> 11.2f
        CalendarSelection.Overall -> 8.2f
    }

    fun getLabels(historySelection: HistorySelection): Array<String> {
        val (list, pattern) = when (historySelection.calendarSelection) {
            // Example: 2023-11-15 gives "November, 2023" and "December, 2023".
            CalendarSelection.Day -> Pair(arrayOf(historySelection.date, historySelection.date.plusMonths(1)), "MMMM, yyyy")
            // Year only, so a November 2023 date yields "2023", "2023", "2024".
            CalendarSelection.Month -> Pair(arrayOf(historySelection.date, historySelection.date.plusMonths(1), historySelection.date.plusMonths(2)), "yyyy")
            // Ignores the selection and uses the current system date.
            CalendarSelection.Year -> Pair(arrayOf(LocalDate()), "yyyy")
            CalendarSelection.Overall -> Pair(arrayOf(LocalDate()), "yyyy")
        }
        return list.map { it.toString(pattern) }.toTypedArray()
    }

    /**
     * Fixed order: solar panel, grid, battery.
     */
    fun getChartColors(context: Context): Array<Int> =
        arrayOf(ContextCompat.getColor(context, R.color.solarPanel),
            ContextCompat.getColor(context, R.color.grid),
            ContextCompat.getColor(context, R.color.battery))
}
