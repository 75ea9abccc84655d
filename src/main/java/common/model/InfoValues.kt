/*
 * Turns plant energy totals into rounded whole-number savings, earnings and autarky figures,
 * tagged with the plant's currency code. The history overload sums each series, divides the sums
 * by a caller-given divisor and passes the totals to the detailed overload.
 */
package common.model

import common.model.history.HistoryDataItem
import common.util.getNegativeToZero
import kotlin.math.round

data class InfoValues(
    val co2Savings: Int,
    val moneyEarned: Int,
    val savedPowerCosts: Int,
    val autarky: Int,
    val currency: String
) {
    companion object {

        fun create(
            feedIn: Double,
            pvCoverage: Double,
            batteryCoverage: Double,
            selfConsumption: Double,
            homeConsumption: Double,
            plant: Plant,
            extraValue: Double? = 0.0,
            co2Value: Double? = 0.0
        ): InfoValues {
            // A null co2Value yields zero savings; otherwise the value is scaled by 0.434.
            val co2Savings = co2Value?.times(0.434) ?: 0.0
            // Energy is divided by 1000 before the per-unit compensation is applied, e.g. feedIn
            // 5000 at compensation 0.08 gives 0.4, which rounds to 0.
            val moneyEarned = feedIn.div(1000).times(plant.feedInCompensation)
            val savedPowerCosts =
                pvCoverage.plus(batteryCoverage).div(1000).times(plant.purchaseCompensation)

            /*autarkie*/
            val autarky =
                (((pvCoverage + batteryCoverage).div(homeConsumption)).times(100)).let {
                    if (it > 100.0) 100.0 else it
                }

            return InfoValues(
                round(co2Savings).getNegativeToZero().toInt(),
                round(moneyEarned).getNegativeToZero().toInt(),
                round(savedPowerCosts).getNegativeToZero().toInt(),
                round(autarky).getNegativeToZero().toInt(),
                plant.currency.code
            )
        }

        fun create(data: List<HistoryDataItem>, plant: Plant, divisor: Double): InfoValues {
            val ac = data.sumOf { it.ac } / divisor
            val selfConsumption = data.sumOf { it.selfConsumption } / divisor
            val homeCoverageBattery = data.sumOf { it.homeCoverageBattery } / divisor
            val homeCoveragePv = data.sumOf { it.homeCoveragePv } / divisor
            val homeConsumption = data.sumOf { it.homeConsumption } / divisor

            // co2Value keeps its 0.0 default, so co2Savings always comes out zero on this path.
            return create(
                ac,
                homeCoveragePv,
                homeCoverageBattery,
                selfConsumption,
                homeConsumption,
                plant
            )
        }

    }
}
