/*
 * Snapshot of one inverter's live state, which derives its total PV power from the per-string
 * values.
 */
package common.model.livedata

import common.ksem.DcString

data class InverterLiveData(
    val id: Long,
    val inverterDeviceId: String,
    val deviceLocalIp: String?,
    val deviceName: String,
    val isBatteryAvailable: Boolean,
    val pvPowerPerString: List<DcString>,
    val isCheckedIn: Boolean
) {
    val totalPower: Int
        get() {
            // An empty string list yields 0, and strings of 1200 and 800 sum to 2000.
            var power = 0
            for (it in pvPowerPerString) {
                power += it.value
            }
            return power
        }
}
