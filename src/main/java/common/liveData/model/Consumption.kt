/*
 * Splits consumption into battery, grid and PV sources and gives each a rounded percentage of
 * their sum.
 */
package common.liveData.model

data class Consumption(
    private val fromBattery: Double,
    private val fromGrid: Double,
    private val fromPv: Double
) {
    val total: Double
        get() = fromBattery + fromGrid + fromPv

    /**
     * Set once at construction; a zero or negative total counts as empty, and all three
     * percentages then report 0.
     */
    val isEmpty: Boolean = total <= 0.0

    val isNotEmpty: Boolean = isEmpty == false

    val batteryPercentage = Percentage(
        value = fromBattery,
        total = total
    )

    val gridPercentage = Percentage(
        value = fromGrid,
        total = total
    )

    val pvPercentage = Percentage(
        value = fromPv,
        total = total
    )
}
