/*
 * Common request shape: device ids and, for each data point key, the requested data types.
 */
package common.restApi.data

interface TimeSeriesRequest {
    val deviceIds: Set<Long>
    val dataPoints: Map<String, Set<TimeSeriesEntry.DataType>>
}
