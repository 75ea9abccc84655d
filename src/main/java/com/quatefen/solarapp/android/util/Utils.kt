/*
 * Formats a weekday as a two-letter abbreviation in the default locale, taking either a joda
 * LocalDate or a korlibs Date.
 */
package com.quatefen.solarapp.android.util

import java.util.Locale

import korlibs.time.Date

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

object Utils {

    fun getWeekDayAbbr(date: LocalDate): String {
        // Abbreviated day of week, e.g. Tue.
        val output = DateTimeFormat.forPattern("E").withLocale(Locale.getDefault()).print(date)
        // Return only the first two letters.
        return if (output.length >= 2)
            // Capitalizes the first letter and keeps the second: "Tue" gives "Tu", and "mar."
            // gives "Ma".
            output.substring(0, 1).capitalize() + output.substring(1, 2)
        else
            output.capitalize()
    }

    fun getWeekDayAbbr(date: Date): String {
        // Depends on Date.toString yielding yyyy-MM-dd; any other form makes the parse throw.
        val l = LocalDate.parse(date.toString(), DateTimeFormat.forPattern("yyyy-MM-dd"))
        return getWeekDayAbbr(l)
    }

}
