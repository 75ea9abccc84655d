package common.restApi.device

import common.restApi.data.TimeSeriesEntry

/**
 * The data points to request for these components: the same data types for each distinct
 * uniqueIdentifier, which the time-series endpoints take as the component key.
 */
fun List<ComponentDTO>.toUniqueDataPoints(
    dataTypes: Set<TimeSeriesEntry.DataType>,
): Map<String, Set<TimeSeriesEntry.DataType>> =
    map { it.uniqueIdentifier }.distinct().associateWith { dataTypes }
