/*
 * Compares a LocalDate with today's date in the default time zone, and exposes the current
 * wall-clock time in milliseconds.
 */
package app.core.extension

import org.joda.time.LocalDate

/**
 * Declared on Any, so now can be read from any receiver.
 */
val Any.now: Long get() = System.currentTimeMillis()

fun LocalDate.isThisMonth(): Boolean {
    val today = LocalDate()
    return this.year == today.year && this.monthOfYear == today.monthOfYear
}

fun LocalDate.isThisYear(): Boolean {
    return this.year == LocalDate().year
}

fun LocalDate.isToday(): Boolean {
    val today = LocalDate()
    return this.year == today.year && this.dayOfYear == today.dayOfYear
}
