/*
 * Sums feed-in and self-consumption and expresses each as a share of that sum.
 */
package common.liveData.model

data class Generation(
    private val feedIn: Double,
    private val selfConsumption: Double,
    private val allInverters: List<Int>
) {
    private val totalForPercentage = feedIn + selfConsumption

    val total: Double
        get() = totalForPercentage

    /**
     * For example, feed-in 3.0 and self-consumption 1.0 give 75 and 25 percent.
     */
    val feedInPercentage = Percentage(
        value = feedIn,
        total = totalForPercentage
    )

    val selfConsumptionPercentage = Percentage(
        value = selfConsumption,
        total = totalForPercentage
    )
}
