/*
 * Sums pv, battery and grid energy over the coverage responses once at construction, then derives
 * autarky and whole-number percentage shares.
 */
package common.model.aggregated

import common.model.CoverageEnergyResponse
import logger.Logger

data class ConsumptionData(
    val rawData: List<CoverageEnergyResponse>
) {
    val pv: Double = rawData.map { it.pv }.sum().toDouble()

    val battery: Double = rawData.map { it.battery }.sum().toDouble()

    val grid: Double = rawData.map { it.grid }.sum().toDouble()

    val totalConsumption: Double = pv + battery + grid

    var pvPercents = 0
        private set
    var batteryPercents = 0
        private set
    var gridPercents = 0
        private set

    /**
     * When all three totals are zero, Double division gives NaN here rather than throwing.
     */
    val autarky: Double = (pv + battery) / (pv + battery + grid)

    init {
        // With a zero total, all three percentages stay 0.
        if (totalConsumption > 0) {
            try {
                pvPercents = Math.rint(100 * pv / totalConsumption).toInt()
                batteryPercents = Math.rint(100 * battery / totalConsumption).toInt()
                // Grid takes the remainder so the shares add to 100; for pv 1, battery 1, grid 1
                // this gives 33, 33, 34.
                gridPercents = 100 - pvPercents - batteryPercents
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
    }
}
