/*
 * Sums the response values into one total clamped at zero; hasData needs both entries and a
 * positive total.
 */
package common.model.aggregated

import common.model.EnergyResponse

data class EnergyData(
    val rawData: List<EnergyResponse>
) {

    var value: Double = 0.0
        private set

    val hasData: Boolean
        get() = rawData.isNotEmpty() && value > 0.0

    init {
        value = rawData.map { it.value }.sum()

        if (value < 0) {
            value = 0.0
        }
    }
}
