/*
 * Wraps a list of TimeSeriesEntry values in one serializable object.
 */
package common.restApi.data

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization encodes this as an object with a timeSeries array.
 */
@Serializable
data class TimeSeries(
    val timeSeries: List<TimeSeriesEntry>
)
