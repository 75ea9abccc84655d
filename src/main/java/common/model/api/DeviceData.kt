/*
 * Answers queries over a list of time-series entries by filtering on component type, data type,
 * device ids and a per-device flag list. It then flattens the matching data points and merges
 * points that share a timestamp into one summed or averaged value. Both public query methods end
 * in groupAndAverage. Battery ids come from a union of two value-condition searches.
 */
package common.model.api

import common.restApi.data.TimeSeriesEntry
import common.restApi.data.TimeSeriesEntry.ComponentType
import common.restApi.data.TimeSeriesEntry.DataType

data class DeviceData(
    val devicesData: List<TimeSeriesEntry>,
    val deviceKsem: List<Pair<Long, Boolean>>
) {
    /**
     * A null dataType or devicesIdsToFilter turns that filter off, and data types are matched by
     * enum equality.
     */
    fun getDeviceDataTime(
        deviceType: ComponentType,
        dataType: DataType? = null,
        onlyKsem: Boolean = false,
        average: Boolean = false,
        devicesIdsToFilter: Set<Long>? = null
    ): List<DataTime> {
        val data = devicesData.asSequence()
            .filter { it.componentType == deviceType && (dataType == null || it.dataType == dataType) }
            .filter {
                if (onlyKsem) {
                    // A device passes only if some pair holds its id with true, so duplicate pairs
                    // do no harm.
                    deviceKsem.any { ksem -> ksem.first == it.deviceId && ksem.second }
                } else true
            }
            .filter { devicesIdsToFilter?.contains(it.deviceId) ?: true }
            .mapNotNull { it.dataPoints }
            .flatten()
            .toList()
        return data.groupAndAverage(average)
    }

    fun getIdentifierDataTime(
        identifier: ComponentType,
        dataType: DataType? = null,
        onlyKsem: Boolean = false,
        average: Boolean = false,
        checkValue: Boolean = false,
        devicesIdsToFilter: Set<Long>? = null
    ): List<DataTime> {
        // Unlike getDeviceDataTime, this compares data types by lowercased name.
        return devicesData
            .filter { it.componentType == identifier && (dataType == null || it.dataType.name.lowercase() == dataType.name.lowercase()) }
            .filter { devicesIdsToFilter == null || it.deviceId in devicesIdsToFilter }
            .filter { !onlyKsem || deviceKsem.any { ksem -> ksem.first == it.deviceId && ksem.second } }
            .flatMap { it.dataPoints ?: listOf() }
            .filter {
                // The value is read, but every data point is kept.
                if (checkValue) {
                    it.value
                }
                true
            }
            .groupAndAverage(average)
    }

    private fun getDeviceIdsWithValuesMatching(
        type: ComponentType,
        dataType: DataType? = null,
        condition: (Double) -> Boolean
    ): Set<Long> {
        // An entry with null dataPoints never qualifies.
        return devicesData.asSequence()
            .filter { it.componentType == type && (dataType == null || it.dataType == dataType) }
            .filter { it.dataPoints?.any { point -> condition(point.value) } ?: false }
            .map { it.deviceId }
            .toSet()
    }

    fun getValidBatteryDeviceIds(): Set<Long> {
        val batteryType = ComponentType.BATTERY

        val stateOfChargeIds = getDeviceIdsWithValuesMatching(
            type = batteryType,
            dataType = DataType.STATE_OF_CHARGE
        ) { value -> value > 0.0 }

        val dcYieldIds = getDeviceIdsWithValuesMatching(
            type = batteryType,
            dataType = DataType.DC_HOURLY_YIELD_IN
        ) { value -> value != 0.0 }

        // A device meeting either condition counts once: ids {1,2} and {2,3} give {1,2,3}.
        return stateOfChargeIds + dcYieldIds
    }

    fun isDevicePresent(deviceType: ComponentType): Boolean {
        return devicesData.any { it.componentType == deviceType }
    }

    private fun List<TimeSeriesEntry.DataPointEntry>.groupAndAverage(average: Boolean): List<DataTime> {
        // Output keeps first-seen timestamp order; points 2.0 and 4.0 at one timestamp give 6.0,
        // or 3.0 when averaging. Every group holds at least one entry, so the divisor is never
        // zero.
        return groupBy { it.timestamp }.map { (timestamp, entries) ->
            val sum = if (average) {
                entries.sumOf { it.value } / entries.size
            } else {
                entries.sumOf { it.value }
            }

            DataTime(sum, timestamp)
        }
    }
}
