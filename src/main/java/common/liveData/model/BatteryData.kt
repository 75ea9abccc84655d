/*
 * Holds one battery's power, state of charge and cycle count.
 */
package common.liveData.model

data class BatteryData(
    val batteryPower: Int,
    val batteryStateOfCharge: Int,
    val batteryCycles: Int
)
