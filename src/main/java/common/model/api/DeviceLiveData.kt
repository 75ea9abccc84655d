/*
 * Answers queries over a snapshot of device time-series entries. Each query picks entries by
 * component type and an optional data type. It then either collects the ids of devices whose data
 * points meet a condition, or reads the value of the point with the newest timestamp. The
 * deviceKsem pairs restrict value reads when a KSEM flag is set. The id-set results have the same
 * type as the filterDevices and devicesIdsToFilter parameters.
 */
package common.model.api

import common.restApi.data.TimeSeriesEntry
import common.restApi.data.TimeSeriesEntry.ComponentType
import common.restApi.data.TimeSeriesEntry.DataType

data class DeviceLiveData(
    val devicesData: List<TimeSeriesEntry>,
    val deviceKsem: List<Pair<Long, Boolean>> // deviceId to KSEM
) {

    /**
     * A device qualifies if any one of its points passes valueFilter, and a null point list counts
     * as empty. A null dataType matches every data type.
     */
    private fun getDeviceIdsWithValuesMatching(
        deviceType: ComponentType,
        dataType: DataType? = null,
        valueFilter: (Double) -> Boolean
    ): Set<Long> =
        devicesData
            .asSequence()
            .filter { it.componentType == deviceType && (dataType == null || it.dataType == dataType) }
            .filter { entry -> entry.dataPoints.orEmpty().any { valueFilter(it.value) } }
            .map { it.deviceId }
            .toSet()

    /**
     * Negative values also qualify, and only points equal to exactly 0.0 are ignored.
     */
    fun getDeviceIdsWithValueGreaterThanZero(
        deviceType: ComponentType,
        dataType: DataType? = null
    ): Set<Long> =
        devicesData
            .asSequence()
            .filter { it.componentType == deviceType && (dataType == null || it.dataType == dataType) }
            .filter { entry -> entry.dataPoints.orEmpty().any { it.value != 0.0 } }
            .map { it.deviceId }
            .toSet()

    /**
     * A device whose points are all zero still qualifies here.
     */
    fun getDeviceIdsWithValues(
        deviceType: ComponentType,
        dataType: DataType? = null
    ): Set<Long> =
        devicesData
            .asSequence()
            .filter { it.componentType == deviceType && (dataType == null || it.dataType == dataType) }
            .filter { !it.dataPoints.isNullOrEmpty() }
            .map { it.deviceId }
            .toSet()

    /**
     * Reads only the first matching entry in list order, so with several devices the result
     * depends on that order. It returns null if no entry matches or that entry has no points.
     */
    fun getDeviceValue(
        deviceType: ComponentType,
        dataType: DataType? = null,
        ksemOnly: Boolean = false,
        filterDevices: Set<Long>? = null
    ): Double? =
        devicesData
            .filter {
                // A device missing from deviceKsem, or listed only with false, is dropped. A
                // duplicate id passes if any of its pairs is true.
                !ksemOnly || deviceKsem.any { (deviceId, hasKsem) -> deviceId == it.deviceId && hasKsem }
            }
            .filter { filterDevices == null || filterDevices.contains(it.deviceId) }
            .firstOrNull { it.componentType == deviceType && (dataType == null || it.dataType == dataType) }
            ?.dataPoints?.maxByOrNull { it.timestamp }?.value

    /**
     * Example: matching entries whose latest values are 3.0 and 4.5 give 7.5. Entries with null or
     * empty points add nothing, and no match gives 0.0.
     */
    fun getDeviceValueSum(
        deviceType: ComponentType,
        dataType: DataType? = null,
        onlyKsem: Boolean = false,
        devicesIdsToFilter: Set<Long>? = null
    ): Double =
        devicesData
            .asSequence()
            .filter {
                !onlyKsem || deviceKsem.any { (deviceId, hasKsem) -> deviceId == it.deviceId && hasKsem }
            }
            .filter { devicesIdsToFilter == null || devicesIdsToFilter.contains(it.deviceId) }
            .filter { it.componentType == deviceType && (dataType == null || it.dataType == dataType) }
            .mapNotNull { it.dataPoints?.maxByOrNull { dp -> dp.timestamp }?.value }
            .sum()

    /**
     * Behaves like getDeviceValue, but has no device-id filter.
     */
    fun getIdentifierValue(
        identifier: ComponentType,
        dataType: DataType? = null,
        ksemOnly: Boolean = false
    ): Double? =
        devicesData
            .filter { !ksemOnly || deviceKsem.any { (deviceId, hasKsem) -> deviceId == it.deviceId && hasKsem } }
            .firstOrNull { it.componentType == identifier && (dataType == null || it.dataType == dataType) }
            ?.dataPoints?.maxByOrNull { it.timestamp }?.value

    /**
     * Returns the union of both sets. A battery counts if any charge point is above zero, or if
     * any hourly yield point is nonzero, including a negative one.
     */
    fun getValidBatteryDeviceIds(): Set<Long> =
        getDeviceIdsWithValuesMatching(ComponentType.BATTERY, DataType.STATE_OF_CHARGE) { it > 0.0 } +
                getDeviceIdsWithValuesMatching(ComponentType.BATTERY, DataType.DC_HOURLY_YIELD_IN) { it != 0.0 }
}
