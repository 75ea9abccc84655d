package common.restApi.data

import common.model.api.DataTime
import common.restApi.data.TimeSeriesEntry.ComponentType
import common.restApi.data.TimeSeriesEntry.DataType

/**
 * The data type matrix: which data types the time-series endpoints serve per component kind. The
 * kind is the last name segment of a component key, e.g. "inverter" in "inverter::1" or
 * "grid_feedin" in "meter::grid_feedin".
 */
private val dataTypeMatrix: Map<String, Set<DataType>> = mapOf(
    "inverter" to setOf(DataType.AC_ACTIVE_POWER, DataType.AC_HOURLY_YIELD),
    "mpp" to setOf(DataType.DC_POWER),
    "battery" to setOf(
        DataType.DC_POWER_IN,
        DataType.DC_POWER_OUT,
        DataType.STATE_OF_CHARGE,
        DataType.BATTERY_LOADING_CYCLES,
        DataType.DC_HOURLY_YIELD_IN,
    ),
    "wallbox" to setOf(DataType.AC_ACTIVE_POWER, DataType.AC_ACTIVE_POWER_IN, DataType.AC_HOURLY_YIELD),
    // Grid meters also give the per-phase power a KSEM measures.
    "grid_feedin" to setOf(
        DataType.AC_ACTIVE_POWER,
        DataType.AC_HOURLY_YIELD,
        DataType.AC_ACTIVE_POWER_L1,
        DataType.AC_ACTIVE_POWER_L2,
        DataType.AC_ACTIVE_POWER_L3,
    ),
    "grid_consumption" to setOf(
        DataType.AC_ACTIVE_POWER,
        DataType.AC_HOURLY_YIELD,
        DataType.AC_ACTIVE_POWER_L1,
        DataType.AC_ACTIVE_POWER_L2,
        DataType.AC_ACTIVE_POWER_L3,
    ),
    "home_consumption" to setOf(DataType.AC_ACTIVE_POWER, DataType.AC_HOURLY_YIELD),
    "pv_consumption" to setOf(DataType.AC_ACTIVE_POWER, DataType.AC_HOURLY_YIELD),
    "battery_consumption" to setOf(DataType.AC_ACTIVE_POWER, DataType.AC_HOURLY_YIELD),
    "own_consumption" to setOf(DataType.AC_ACTIVE_POWER, DataType.AC_HOURLY_YIELD),
    "global_pv_production" to setOf(DataType.AC_ACTIVE_POWER, DataType.AC_HOURLY_YIELD),
    "global_own_consumption" to setOf(DataType.AC_ACTIVE_POWER, DataType.AC_HOURLY_YIELD),
    "global_home_consumption" to setOf(DataType.AC_ACTIVE_POWER, DataType.AC_HOURLY_YIELD),
    "wallbox_grid_consumption" to setOf(DataType.AC_ACTIVE_POWER, DataType.AC_HOURLY_YIELD),
    "wallbox_pv_consumption" to setOf(DataType.AC_ACTIVE_POWER, DataType.AC_HOURLY_YIELD),
    "wallbox_battery_consumption" to setOf(DataType.AC_ACTIVE_POWER, DataType.AC_HOURLY_YIELD),
    "riso" to setOf(DataType.R_ISO),
)

/**
 * Returns the data types a component key may ask for; numeric index segments ("inverter::1",
 * "mpp::3") are skipped to find the kind, and an unknown kind gives an empty set.
 */
fun ComponentType.Companion.getDataTypes(cType: String): Set<DataType> {
    val kind = cType.split("::").lastOrNull { it.toIntOrNull() == null }
    return dataTypeMatrix[kind].orEmpty()
}

/**
 * The points of every series of the given component and data type, or null when no such series
 * was returned.
 */
fun List<TimeSeriesEntry>.getDeviceDataTimeOnTimeSeries(
    componentType: ComponentType,
    dataType: DataType,
): List<DataTime>? =
    filter { it.componentType == componentType && it.dataType == dataType }
        .takeIf { it.isNotEmpty() }
        ?.flatMap { it.dataPoints.orEmpty() }
        ?.map { DataTime(it.value, it.timestamp) }
