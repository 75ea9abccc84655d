/*
 * Serializable request naming a set of device ids and, for each data point key, a set of data
 * types.
 */
package common.restApi.data

import kotlinx.serialization.Serializable

@Serializable
data class TimeSeriesLatestInput(
    override val deviceIds: Set<Long>,
    override val dataPoints: Map<String, Set<TimeSeriesEntry.DataType>>
) : TimeSeriesRequest
