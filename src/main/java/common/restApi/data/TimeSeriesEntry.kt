/*
 * Describes one time series as exchanged with the REST API: a device, the measured quantity and
 * the component it was read from, plus timestamped numeric samples. kotlinx.serialization maps the
 * constants of the two nested enums to the wire names given in their SerialName annotations. Each
 * sample's timestamp goes through DateTimeWithoutTimeZoneStringSerializer instead of a default
 * DateTime encoding.
 */
package common.restApi.data

import common.date.DateTime
import common.restApi.serializer.DateTimeWithoutTimeZoneStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * componentIndex defaults to null, so a payload without that key still decodes, and the default
 * Json setup leaves it out when encoding a null. dataPoints has no default, so under the default
 * configuration its key must be present even though its value may be null.
 */
@Serializable
data class TimeSeriesEntry(
    val deviceId: Long,
    val dataType: DataType,
    val componentType: ComponentType,
    val componentIndex: Int? = null,
    val dataPoints: List<DataPointEntry>?,
) {

    /**
     * Decoding matches input strings against the SerialName values, not the constant names.
     * Renaming a constant therefore keeps the wire format, while editing a SerialName changes it,
     * and a string that matches no entry makes decoding fail.
     */
    @Serializable
    enum class ComponentType {
        @SerialName("battery")
        BATTERY,

        @SerialName("inverter")
        INVERTER,

        @SerialName("meter::grid_feedin")
        GRID_FEEDIN,

        @SerialName("meter::home_consumption")
        HOME_CONSUMPTION,

        @SerialName("meter::grid_consumption")
        GRID_CONSUMPTION,

        @SerialName("meter::pv_consumption")
        PV_CONSUMPTION,

        @SerialName("meter::battery_consumption")
        BATTERY_CONSUMPTION,

        @SerialName("meter::own_consumption")
        OWN_CONSUMPTION,

        @SerialName("meter::global_pv_production")
        GLOBAL_PV_PRODUCTION,

        @SerialName("meter::global_own_consumption")
        GLOBAL_OWN_CONSUMPTION,

        @SerialName("meter::global_home_consumption")
        GLOBAL_HOME_CONSUMPTION,

        @SerialName("meter::wallbox_grid_consumption")
        WALLBOX_GRID_CONSUMPTION,

        @SerialName("meter::wallbox_pv_consumption")
        WALLBOX_PV_CONSUMPTION,

        @SerialName("meter::wallbox_battery_consumption")
        WALLBOX_BATTERY_CONSUMPTION,

        @SerialName("mpp")
        MPP,

        /**
         * The constant name and its wire name differ here, so a search by either one alone misses
         * the other.
         */
        @SerialName("sensor::riso")
        SENSOR,

        @SerialName("parkcontrol")
        PARKCONTROL,

        @SerialName("wallbox")
        WALLBOX;

        // Holds the data type matrix lookup (getDataTypes in TimeSeriesEntryKt.kt).
        companion object
    }

    /**
     * Per-phase variants with _l1, _l2 and _l3 suffixes and the _in and _out directions are
     * separate constants with the same SerialName mapping as ComponentType, so a consumer must
     * handle each one rather than a single base type.
     */
    @Serializable
    enum class DataType {
        @SerialName("ac_active_power")
        AC_ACTIVE_POWER,

        @SerialName("ac_active_power_l1")
        AC_ACTIVE_POWER_L1,

        @SerialName("ac_active_power_l2")
        AC_ACTIVE_POWER_L2,

        @SerialName("ac_active_power_l3")
        AC_ACTIVE_POWER_L3,

        @SerialName("ac_active_power_in")
        AC_ACTIVE_POWER_IN,

        @SerialName("ac_active_power_out")
        AC_ACTIVE_POWER_OUT,

        @SerialName("ac_current")
        AC_CURRENT,

        @SerialName("ac_current_l1")
        AC_CURRENT_L1,

        @SerialName("ac_current_l2")
        AC_CURRENT_L2,

        @SerialName("ac_current_l3")
        AC_CURRENT_L3,

        @SerialName("ac_temperature")
        AC_TEMPERATURE,

        @SerialName("ac_voltage")
        AC_VOLTAGE,

        @SerialName("ac_voltage_l1")
        AC_VOLTAGE_L1,

        @SerialName("ac_voltage_l2")
        AC_VOLTAGE_L2,

        @SerialName("ac_voltage_l3")
        AC_VOLTAGE_L3,

        @SerialName("battery_loading_cycles")
        BATTERY_LOADING_CYCLES,

        @SerialName("cpu_percent")
        CPU_PERCENT,

        @SerialName("total_yield")
        TOTAL_YIELD,

        @SerialName("dc_current")
        DC_CURRENT,

        @SerialName("dc_power")
        DC_POWER,

        @SerialName("dc_power_in")
        DC_POWER_IN,

        @SerialName("dc_power_out")
        DC_POWER_OUT,

        @SerialName("dc_temperature")
        DC_TEMPERATURE,

        @SerialName("dc_voltage")
        DC_VOLTAGE,

        @SerialName("error")
        ERROR,

        @SerialName("error_code")
        ERROR_CODE,

        @SerialName("frequency")
        FREQUENCY,

        @SerialName("power_management_percentage")
        POWER_MANAGEMENT_PERCENTAGE,

        @SerialName("ac_power_limit_percent")
        AC_POWER_LIMIT_PERCENT,

        @SerialName("r_iso")
        R_ISO,

        @SerialName("ram_percent")
        RAM_PERCENT,

        @SerialName("state_of_charge")
        STATE_OF_CHARGE,

        @SerialName("temperature")
        TEMPERATURE,

        @SerialName("temperature_l1")
        TEMPERATURE_L1,

        @SerialName("temperature_l2")
        TEMPERATURE_L2,

        @SerialName("temperature_l3")
        TEMPERATURE_L3,

        @SerialName("ac_hourly_yield")
        AC_HOURLY_YIELD,

        @SerialName("dc_hourly_yield")
        DC_HOURLY_YIELD,

        @SerialName("dc_hourly_yield_in")
        DC_HOURLY_YIELD_IN,

        @SerialName("dc_hourly_yield_out")
        DC_HOURLY_YIELD_OUT
    }

    /**
     * value is a non-null Double, so under default settings a sample whose value is null or
     * missing makes decoding of the whole entry fail.
     */
    @Serializable
    data class DataPointEntry(
        @Serializable(with = DateTimeWithoutTimeZoneStringSerializer::class)
        val timestamp: DateTime,
        val value: Double,
    )
}
