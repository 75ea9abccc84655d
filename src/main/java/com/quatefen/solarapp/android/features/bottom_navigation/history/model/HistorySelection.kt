/*
 * Pairs a calendar granularity with a date for the history screen; isDay checks for Day
 * granularity.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.history.model

import common.model.history.CalendarSelection
import org.joda.time.LocalDate

data class HistorySelection(
    val calendarSelection: CalendarSelection,
    val date: LocalDate,
) {

    val isDay: Boolean
        get() = calendarSelection == CalendarSelection.Day

    companion object {

        /**
         * Evaluated once, so its date stays fixed after initialization.
         */
        val default: HistorySelection = HistorySelection(
            date = LocalDate.now(),
            calendarSelection = CalendarSelection.Day
        )
    }
}
