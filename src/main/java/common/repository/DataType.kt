/*
 * Lists the kinds of measured data the repository handles, each paired with its lower snake case
 * string.
 */
package common.repository

/**
 * Code that needs the stored string should read type rather than the constant name.
 */
enum class DataType(val type: String) {
    AcHourlyYield("ac_hourly_yield"),
    AcActivePower("ac_active_power"),
    AcActivePowerL1("ac_active_power_l1"),
    AcActivePowerL2("ac_active_power_l2"),
    AcActivePowerL3("ac_active_power_l3"),
    DcPowerIn("dc_power_in"),
    DcPowerOut("dc_power_out"),
    DcHourlyYieldOut("dc_hourly_yield_out"),
    DcHourlyYieldIn("dc_hourly_yield_in"),
    DcPower("dc_power"),
    StateOfCharge("state_of_charge"),
    BatteryLoadingCycles("battery_loading_cycles"),
}
