/*
 * Power, state of charge and cycle count of one battery.
 */
package common.model.livedata

data class BatteryData(val batteryPower: Int, val batteryStateOfCharge: Int, val batteryCycles: Int)
