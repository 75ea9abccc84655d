/*
 * Pairs a possibly null serial number with a possibly null Inverter as a list item, offering a
 * multi-line text dump and a shorter toString.
 */
package common.model

data class SnInverter(
    private val rawSerialNumber: String?,
    val inverter: Inverter?,
) : InvertersListItem {
    /**
     * A null raw serial number reads as an empty string.
     */
    override val serialNumber: String get() = rawSerialNumber ?: ""
    /**
     * Missing inverter fields print as null. trimIndent drops the blank last line, so a newline is
     * added back to keep joined dumps apart.
     */
    override val string: String
        get() = """
            S/N: $serialNumber
            -
            Id: ${inverter?.id}
            DeviceId: ${inverter?.deviceId}
            DeviceName: ${inverter?.deviceName}
            DeviceLocalIp: ${inverter?.deviceLocalIp}
            DeviceFwVersion: ${inverter?.deviceFwVersion}
            DeviceUiVersion: ${inverter?.deviceUiVersion}
            DevicePowerId: ${inverter?.powerId}
            InverterType: ${inverter?.inverterType}
            InstalledPower: ${inverter?.installedPower}
            PeakPerformance: ${inverter?.peakPerformance}
            CheckedIn: ${inverter?.checkedIn}
            CheckedOut: ${inverter?.checkedOut}
            IsCheckedIn: ${inverter?.isCheckedIn}
            IsBatterySupported: ${inverter?.isBatterySupported}
            IsBatteryAvailable: ${inverter?.isBatteryAvailable}
            — --- — --- — ---
        """.trimIndent() + "\n"

    /**
     * Uses the raw serial number, so null shows here, unlike serialNumber.
     */
    override fun toString(): String = "SnInverter(serialNumber=$rawSerialNumber, inverter=$inverter)"
}
