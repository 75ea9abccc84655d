/*
 * Snapshot of live plant data: per-inverter readings, battery states and power flows. Home power
 * is the sum of its PV, grid and battery coverage, and the snapshot counts as valid only when it
 * has a timestamp.
 */
package common.model.livedata

data class ApiLiveData(
    val dateTime: Long?,
    val inverters: List<InverterLiveData>,
    val ksemInverters: List<WebInverter>,

    val acPower: Int,
    val homePowerCoveredByPv: Int,
    val homePowerCoveredByGrid: Int,
    val homePowerCoveredByBattery: Int,
    val gridFeedInPower: Int,
    val batteries: List<BatteryData>
) {
    val homePower get() = homePowerCoveredByPv + homePowerCoveredByGrid + homePowerCoveredByBattery
    val isValid get() = dateTime != null

    /**
     * Inverters without a local IP are dropped; KSEM entries follow unchanged.
     */
    fun getWebInverters(): List<WebInverter> {
        return inverters
            .filter { it.deviceLocalIp != null }
            .map { WebInverter(it.deviceName, it.deviceLocalIp ?: "") } + ksemInverters
    }
}
