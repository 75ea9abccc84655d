/*
 * Builds HistoryQuery objects from a HistorySelection for the main history view, for
 * energy-balance comparisons and for simulation. Each method converts the Joda date with toKlock
 * once, then branches on calendarSelection. The when is used as an expression, so adding a
 * CalendarSelection value forces every method to handle it. The object keeps no state, so its
 * methods can be called in any order.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.history.model

import app.core.extension.toKlock
import common.model.aggregated.Aggregation
import common.model.history.CalendarSelection
import common.model.history.HistoryQuery
import korlibs.time.days
import korlibs.time.months

object HistoryQueries {

    fun get(historySelection: HistorySelection): HistoryQuery {
        val toKlock = historySelection.date.toKlock

        // Only the Day branch passes the selection on; Month and Year pass just the date.
        return when (historySelection.calendarSelection) {
            CalendarSelection.Day -> {
                HistoryQuery.getDay(
                    dateTime = toKlock,
                    calendarSelection = historySelection.calendarSelection
                )
            }
            CalendarSelection.Month -> {
                HistoryQuery.getMonth(toKlock)
            }
            CalendarSelection.Year -> {
                HistoryQuery.getYear(toKlock)
            }
            CalendarSelection.Overall -> {
                HistoryQuery.getOverall()
            }
        }
    }

    fun getForEnergyBalance(historySelection: HistorySelection): List<HistoryQuery> {
        val toKlock = historySelection.date.toKlock

        // Subtracting 12 months keeps the same calendar month, so Day compares the selected month
        // with that month one year earlier. Month compares the selected year with the two years
        // before it. Year uses the fixed last9Years query, and Overall returns an empty list.
        return when (historySelection.calendarSelection) {
            CalendarSelection.Day -> {
                listOf(
                    HistoryQuery.getMonth(toKlock),
                    HistoryQuery.getMonth(toKlock - 12.months)
                )
            }
            CalendarSelection.Month -> {
                listOf(
                    HistoryQuery.getYear(toKlock),
                    HistoryQuery.getYear(toKlock - 12.months),
                    HistoryQuery.getYear(toKlock - 24.months),
                )
            }
            CalendarSelection.Year -> {
                listOf(
                    HistoryQuery.last9Years
                )
            }
            CalendarSelection.Overall -> {
                listOf()
            }
        }
    }

    fun getForSimulation(historySelection: HistorySelection, aggregation: Aggregation? = Aggregation.TenMinutes): HistoryQuery {
        val toKlock = historySelection.date.toKlock

        return when (historySelection.calendarSelection) {
            CalendarSelection.Day -> {
                HistoryQuery(
                    startDate = (toKlock - 1.days).local.dateDayStart,
                    endDate = toKlock.local.dateDayEnd,
                    aggregation = aggregation ?: Aggregation.TenMinutes,
                    calendarSelection = historySelection.calendarSelection,
                )
            }
            CalendarSelection.Month -> {
                HistoryQuery(
                    startDate = (toKlock - 1.months).local.startOfMonth,
                    endDate = toKlock.local.endOfMonth,
                    aggregation = Aggregation.Hour,
                    calendarSelection = historySelection.calendarSelection,
                )
            }
            CalendarSelection.Year -> {
                HistoryQuery.getYear(
                    dateTime = toKlock,
                    aggregation = Aggregation.Hour,
                    selection = historySelection.calendarSelection
                )
            }
            CalendarSelection.Overall -> {
                // Overall ignores the aggregation argument.
                HistoryQuery.getOverall()
            }
        }
    }
}
