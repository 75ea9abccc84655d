package app.core.extension

import org.joda.time.LocalDate

/**
 * Wall-clock milliseconds, readable on any receiver.
 */
val Any.now: Long get() = System.currentTimeMillis()

fun LocalDate.isThisMonth(): Boolean {
    // Today is read on each call, in the default time zone.
    val today = LocalDate()
    return this.l() == today.l() && this.k() == today.k()
}

fun LocalDate.isThisYear(): Boolean {
    return this.l() == LocalDate().l()
}

fun LocalDate.isToday(): Boolean {
    val today = LocalDate()
    return this.l() == today.l() && this.i() == today.i()
}
