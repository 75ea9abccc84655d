/*
 * Stateless helpers for chart setup. They compute a y-axis ceiling from two response lists, legend
 * labels for the years being compared, x-axis maxima for each calendar selection, and the three
 * series colours read from resources. Each call depends only on its arguments.
 */
package com.quatefen.solarapp.android.chart

import android.content.Context

import androidx.core.content.ContextCompat

import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.models.history.HistorySelection

import common.model.CoverageEnergyResponse
import common.model.EnergyResponse
import common.model.history.CalendarSelection

import org.joda.time.LocalDate

object ChartHelper {

    fun getMaximum(
        rawData1: List<CoverageEnergyResponse>,
        rawData2: List<EnergyResponse>
    ): Float {
        // An empty list gives null from maxByOrNull, and that falls back to 1F instead of failing.
        val maxResponseData1 = rawData1.maxByOrNull { it.getHomeConsumption() }?.getHomeConsumption()?.toFloat() ?: 1F
        val maxResponseData2 = rawData2.maxByOrNull { it.value }?.value?.toFloat() ?: 1F

        // The result is never below 1. For example, maxima of 0.4 and 0.2 give 1F, which keeps the
        // y range above zero.
        return maxOf(maxResponseData1, maxResponseData2).takeIf { it >= 1 } ?: 1F
    }

    fun getLabels(historySelection: HistorySelection): Array<String> {
        // Day compares the selected date with the same date a year earlier, formatted as month and
        // year. Month compares three consecutive years. Year and Overall give only the current
        // year.
        val (requestDateList, dateFormatter) = when (historySelection.calendarSelection) {
            CalendarSelection.Day -> {
                Pair(
                    arrayOf(
                        historySelection.date,
                        historySelection.date.minusYears(1),
                    ),
                    "MMMM, yyyy"
                )
            }

            CalendarSelection.Month -> {
                Pair(
                    arrayOf(
                        historySelection.date,
                        historySelection.date.minusYears(1),
                        historySelection.date.minusYears(2),
                    ),
                    "yyyy"
                )
            }

            CalendarSelection.Year -> {
                Pair(
                    arrayOf(LocalDate()),
                    "yyyy"
                )
            }

            CalendarSelection.Overall -> {
                Pair(
                    arrayOf(LocalDate()),
                    "yyyy"
                )
            }
        }
        return requestDateList.map { it.toString(dateFormatter) }.toTypedArray()
    }

    fun getMaxEntries(date: LocalDate, calendarSelection: CalendarSelection) =
        when(calendarSelection) {
            CalendarSelection.Day -> 23f
            // Month uses the number of days in the selected month, for example 30 for a date in
            // April.
            CalendarSelection.Month -> date.dayOfMonth().maximumValue.toFloat()
            CalendarSelection.Year -> 11.2f
            CalendarSelection.Overall -> 8.2f
        }

    fun getEnergyBalanceMaxEntries(date: LocalDate, calendarSelection: CalendarSelection) =
        when(calendarSelection) {
            // The energy balance maxima are one unit coarser than in getMaxEntries, so Day counts
            // the days of the selected month.
            CalendarSelection.Day -> date.dayOfMonth().maximumValue.toFloat()
            CalendarSelection.Month -> 11.5f
            CalendarSelection.Year -> 8.2f
            CalendarSelection.Overall -> 0f
        }

    /**
     * Colours come in the order solar panel, grid, battery. Callers index series by that order.
     */
    fun getChartColors(context: Context) = arrayOf(
        ContextCompat.getColor(context, R.color.solarPanel),
        ContextCompat.getColor(context, R.color.grid),
        ContextCompat.getColor(context, R.color.battery)
    )
}
