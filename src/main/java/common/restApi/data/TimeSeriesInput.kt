/*
 * Holds a serializable time-series query: which devices and data-point types to read, over a
 * from–to range, grouped by an interval, combined with an aggregation function, with a flag for
 * filling gaps.
 */
package common.restApi.data

import common.date.DateTime
import common.restApi.serializer.DateTimeWithoutTimeZoneStringSerializer
import kotlinx.serialization.Serializable

@Serializable
data class TimeSeriesInput(
    override val deviceIds: Set<Long>,
    override val dataPoints: Map<String, Set<TimeSeriesEntry.DataType>>,
    @Serializable(DateTimeWithoutTimeZoneStringSerializer::class)
    val from: DateTime,
    @Serializable(DateTimeWithoutTimeZoneStringSerializer::class)
    val to: DateTime,
    val interval: Interval,
    val aggregationFunction: AggregationFunction,
    val fillGaps: Boolean
) : TimeSeriesRequest {
    @Serializable
    enum class AggregationFunction {
        SUM, MEAN, MIN, MAX, MEDIAN
    }

    @Serializable
    enum class Interval {
        MINUTE, TEN_MINUTES, QUARTER_HOUR, HALF_HOUR, HOUR, DAY, WEEK, MONTH, QUARTER_YEAR, YEAR
    }
}
