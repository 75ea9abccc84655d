/*
 * Wraps a Unix-millisecond timestamp in a serializable, comparable value and formats it through
 * korlibs time, either in UTC or in the device's local time zone. The companion builds instances
 * from calendar dates, korlibs values, the current time or parsed text, and in each case reduces
 * them to the timestamp.
 */
package common.date

import java.io.Serializable

import korlibs.time.DateTime as KlockDateTime

data class DateTime(
    val timestamp: Long
): Serializable, Comparable<DateTime> {

    /**
     * Derived from the timestamp when the object is built. Because this is a data class, equality,
     * hashing and copy depend only on timestamp.
     */
    internal val commonDateTime = KlockDateTime.fromUnixMillis(timestamp)
    private val commonDate = commonDateTime.date

    /**
     * This is a getter, so it is recomputed on each access and the local offset is read again
     * every time.
     */
    private val commonDateLocal
        get() = commonDateTimeLocal.local.date

    private val commonDateTimeLocal
        get() = commonDateTime.local

    /**
     * Orders by timestamp alone, which matches data-class equality.
     */
    override fun compareTo(other: DateTime) =
        compareValues(timestamp, other.timestamp)

    fun formattedDate() = commonDate.toString()

    fun formattedDateTime() = commonDateTime.toString("yyyy-MM-dd, HH:mm:ss")

    fun formattedLocalDate() = commonDateLocal.toString()

    fun formattedLocalDateTime() = commonDateTimeLocal.format("yyyy-MM-dd, HH:mm:ss")

    fun formattedDate(format: String) = commonDate.format(format)

    fun formattedDateTime(format: String) = commonDateTime.toString(format)

    fun formattedLocalDate(format: String) = commonDateLocal.format(format)

    fun formattedLocalDateTime(format: String) = commonDateTimeLocal.format(format)

    fun formattedLocalTime() = commonDateTimeLocal.format("HH:mm:ss")

    fun formattedTime() = commonDateTime.toString("HH:mm:ss")

    companion object {

        fun create(year: Int, month: Int, day: Int) =
            fromCommonDate(CommonDate(year, month, day))

        // A date maps to the millis at the start of that day.
        fun fromCommonDate(date: CommonDate) =
            DateTime(timestamp = date.dateTimeDayStart.unixMillisLong)

        fun fromCommonDateTime(dateTime: CommonDateTime) =
            DateTime(timestamp = dateTime.unixMillisLong)

        fun now() =
            fromCommonDateTime(dateTime = KlockDateTime.now())

        // The parsed value may carry an offset; utc turns it into an absolute instant before its
        // millis are taken.
        fun parse(str: String) =
            fromCommonDateTime(dateTime = KlockDateTime.parse(str).utc)
    }
}
