/*
 * Holds the energy a wallbox drew from grid, battery and PV. Each source is wrapped with their sum
 * in a Percentage once, when the instance is built.
 */
package common.wallbox

import common.liveData.model.Percentage
import common.model.CoverageEnergyResponse

data class Wallbox(
    private val fromGrid: Double = 0.0,
    private val fromBattery: Double = 0.0,
    private val fromPv: Double = 0.0,
    val rawData: List<CoverageEnergyResponse> = emptyList(),
    val isWallboxAvailable: Boolean = false
) {
    val total
        get() = fromBattery + fromGrid + fromPv

    val batteryPercentage = Percentage(fromBattery, total)
    val gridPercentage = Percentage(fromGrid, total)
    val pvPercentage = Percentage(fromPv, total)
}
