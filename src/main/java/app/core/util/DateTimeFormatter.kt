/*
 * Formats epoch milliseconds, Joda DateTime and LocalDate values with a pattern that defaults to
 * day, full month name and year, and writes hours with at most one decimal.
 */
package app.core.util

import java.text.DecimalFormat
import org.joda.time.DateTime
import org.joda.time.LocalDate

object DateTimeFormatter {

    fun getFormattedDateTime(date: Long, format: String = "dd MMMM yyyy") =
        getFormattedDateTime(DateTime(date), format)

    fun getFormattedDateTime(date: DateTime, format: String = "dd MMMM yyyy"): String =
        date.toString(format)

    fun getFormattedDate(date: LocalDate, format: String = "dd MMMM yyyy"): String =
        date.toString(format)

    fun formatTime(time: Double): String {
        // For example, 2.0 becomes "2 h" and 1.54 becomes "1.5 h".
        val decimalFormat = DecimalFormat("0.#")
        return "${decimalFormat.format(time)} h"
    }


}
