/*
 * Pairs a calendar selection with a date, defaulting to Day and today.
 */
package com.quatefen.solarapp.android.models.history

import common.model.history.CalendarSelection
import org.joda.time.LocalDate

data class HistorySelection(
    val calendarSelection: CalendarSelection,
    val date: LocalDate
) {

    val isDay get() = (calendarSelection == CalendarSelection.Day)

    companion object {
        // Created once, so its date is fixed when the companion first loads.
        val default = HistorySelection(
            calendarSelection = CalendarSelection.Day,
            date = LocalDate()
        )
    }
}
