/*
 * Turns a HistorySelection into the HistoryQuery objects used to fetch history. It builds one
 * query for the plain chart, a wider one for battery simulation and a list for the energy balance
 * comparison. Each function switches on the calendar selection and starts from the selected date
 * converted to a klock value.
 */
package com.quatefen.solarapp.android.models.history

import app.core.extension.toKlock

import korlibs.time.days
import korlibs.time.months

import common.model.aggregated.Aggregation
import common.model.history.CalendarSelection
import common.model.history.HistoryQuery

object HistoryQueries {

    /**
     * Maps each range one to one onto the matching HistoryQuery factory, and the Overall branch
     * ignores the date.
     */
    fun get(historySelection: HistorySelection): HistoryQuery {

        val klockDate = historySelection.date.toKlock

        return when (historySelection.calendarSelection) {
            CalendarSelection.Day -> {
                HistoryQuery.getDay(klockDate, calendarSelection = CalendarSelection.Day)
            }
            CalendarSelection.Month -> {
                HistoryQuery.getMonth(klockDate)
            }
            CalendarSelection.Year -> {
                HistoryQuery.getYear(klockDate)
            }
            CalendarSelection.Overall -> {
                HistoryQuery.getOverall()
            }
        }
    }

    /**
     * Day fetches from the start of the previous day to the end of the selected day in ten-minute
     * steps. Month fetches from the start of the previous month to the end of the selected month
     * in hourly steps. Year also uses hourly steps. The earlier day or month is fetched in
     * addition to the selected one.
     */
    fun getForSimulation(historySelection: HistorySelection): HistoryQuery {

        val klockDateTime = historySelection.date.toKlock

        return when (historySelection.calendarSelection) {

            CalendarSelection.Day -> {
                HistoryQuery(
                    (klockDateTime - 1.days).local.dateDayStart,
                    klockDateTime.local.endOfDay,
                    aggregation = Aggregation.TenMinutes
                )
            }

            CalendarSelection.Month -> {
                HistoryQuery(
                    (klockDateTime - 1.months).local.startOfMonth,
                    klockDateTime.local.endOfMonth,
                    aggregation = Aggregation.Hour
                )
            }

            // Unlike Day and Month, this branch does not subtract a period before building the
            // query. It only asks getYear for hourly aggregation.
            CalendarSelection.Year -> {
                HistoryQuery.getYear(klockDateTime, aggregation = Aggregation.Hour)
            }

            CalendarSelection.Overall -> {
                HistoryQuery.getOverall()
            }
        }

    }

    /**
     * For Day and Month, this returns the current period first and then the same period in earlier
     * years. Each earlier period is found by subtracting whole multiples of 12 months from the
     * selected date.
     */
    fun getForEnergyBalance(historySelection: HistorySelection): List<HistoryQuery> {

        val klockDateTime = historySelection.date.toKlock

        return when (historySelection.calendarSelection) {

            // A day in some March yields that March and the March one year before.
            CalendarSelection.Day -> {
                listOf(
                    HistoryQuery.getMonth(klockDateTime),
                    HistoryQuery.getMonth(klockDateTime - 12.months)
                )
            }

            // Three years: the selected one and the two before it.
            CalendarSelection.Month -> {
                listOf(
                    HistoryQuery.getYear(klockDateTime),
                    HistoryQuery.getYear(klockDateTime - 12.months),
                    HistoryQuery.getYear(klockDateTime - 24.months)
                )
            }

            // This does not depend on the selected date, because last9Years is a fixed property of
            // HistoryQuery.
            CalendarSelection.Year -> {
                listOf(
                    HistoryQuery.last9Years
                )
            }

            // Returns no queries, so for the Overall range callers receive an empty list rather
            // than null.
            CalendarSelection.Overall -> {
                emptyList()
            }
        }
    }

}
