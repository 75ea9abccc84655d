/*
 * Holds one inverter's identity, network, firmware and power data; as a data class, equality and
 * copy cover every constructor field.
 */
package common.model

/**
 * isCheckedIn is stored separately and is not derived from checkedIn or checkedOut.
 */
data class Inverter(
    val id: Long,
    val deviceId: String,
    val inverterDeviceId: Long,
    val deviceName: String,
    val deviceLocalIp: String?,
    val deviceFwVersion: String,
    val deviceUiVersion: String,
    val powerId: Int,
    val inverterType: String = "",
    val installedPower: Double,
    val peakPerformance: Double? = 0.0,
    val checkedIn: Long = 0L,
    val checkedOut: Long = 0L,
    val isCheckedIn: Boolean,
    val isBatterySupported: Boolean = false,
    val isBatteryAvailable: Boolean = false,
    val uniqueIdentifier: String
)
