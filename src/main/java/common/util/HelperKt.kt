/*
 * Extension helpers for history series: filling gaps with zero points, clamping or taking absolute
 * values of doubles, and mapping DataTime points to EnergyResponse. fillPeriod walks from the
 * query start in steps of its aggregation. It adds a zero DataTime for each step timestamp not
 * already present, then returns the list sorted by timestamp.
 */
@file:JvmName("HelperKt")

package common.util

import common.date.DateTime
import common.model.EnergyResponse
import common.model.aggregated.Aggregation
import common.model.api.DataTime
import common.model.history.HistoryQuery
import korlibs.time.days
import korlibs.time.hours
import korlibs.time.minutes
import korlibs.time.months
import kotlin.math.absoluteValue

fun List<DataTime>.fillPeriod(historyQuery: HistoryQuery, endAtLatest: Boolean = false): List<DataTime> {
    val result = this.toMutableList()

    var currentDate = historyQuery.startDate
    // With endAtLatest, the walk ends at the newest existing point rather than the query end; an
    // empty list falls back to endDate.
    val latestDate = if (endAtLatest) {
        this.maxByOrNull { dt -> dt.dateTime.timestamp }?.dateTime?.commonDateTime
    } else {
        null
    }
    val endDate = latestDate ?: historyQuery.endDate
    while (currentDate < endDate) {
        val currentDateString = currentDate.unixMillisLong
        // Matching uses the exact millisecond timestamp, and the loop excludes endDate. For
        // example, Hour from 00:00 to 03:00 checks 00:00, 01:00 and 02:00.
        if (result.none { it.dateTime.timestamp == currentDateString }) {
            result.add(DataTime(0.0, DateTime.fromCommonDateTime(currentDate)))
        }
        currentDate = when (historyQuery.aggregation) {
            Aggregation.TenMinutes -> currentDate + 10.minutes
            Aggregation.QuarterHour -> currentDate + 15.minutes
            Aggregation.HalfHour -> currentDate + 30.minutes
            Aggregation.Hour -> currentDate + 1.hours
            Aggregation.Day -> currentDate + 1.days
            Aggregation.Month -> currentDate + 1.months
            Aggregation.Year -> currentDate + 12.months
        }
    }

    return result.sortedBy { it.dateTime.timestamp }
}

/**
 *  Returns the [Double] unchanged if [this] is >= 0.0, returns 0.0 otherwise.
 */
fun Double.getNegativeToZero(): Double {
    return if (this < 0) 0.0 else this
}

/**
 * Returns the absolute value of a [Double] number.
 */
fun Double.getToPositive(): Double {
    return this.absoluteValue
}

fun List<DataTime>.toEnergyResponse(): List<EnergyResponse> {
    return this.map { EnergyResponse(it.value, it.dateTime) }
}
