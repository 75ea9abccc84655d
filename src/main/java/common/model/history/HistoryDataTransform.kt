/*
 * Turns lists of history items into per-period aggregates and into display summaries for
 * generation, house consumption and wallbox charging. aggregateData picks an aggregation one step
 * finer than the calendar view and hands the list to ApiHistoryData.aggregate. Each transform sums
 * fields over all items, scales the sums by the divisor, converts each with Util.toEnergyPair and
 * wraps it in a HistoryValueData with a percent string. Nothing is stored between calls, so the
 * methods can be used in any order.
 */
package common.model.history

import common.model.aggregated.Aggregation
import common.util.Util
import kotlin.math.round

object HistoryDataTransform {
    fun aggregateData(calendarSelection: CalendarSelection, data: List<HistoryDataItem>): List<HistoryDataItem> {
        var result = data
        val aggregation = when (calendarSelection) {
            CalendarSelection.Day -> {
                Aggregation.Hour
            }
            CalendarSelection.Month -> {
                Aggregation.Day
            }
            CalendarSelection.Year -> {
                Aggregation.Month
            }
            CalendarSelection.Overall -> {
                // Only the overall view, grouped by year, is reversed first; asReversed gives a
                // reversed view of the list rather than a copy.
                Aggregation.Year.also {
                    result = result.asReversed()
                }
            }
        }
        result = ApiHistoryData.aggregate(result, aggregation)
        return result
    }

    fun transformToGenerationData(
        items: List<HistoryDataItem>, divisor: Double = 1.0
    ): GenerationHistoryData {
        // Both sides of each ratio below are divided by the same divisor, so the divisor changes
        // the energy values but not the percents.
        val selfConsumption = items.sumOf { it.selfConsumption } / divisor

        // Negative feed-in entries count as zero, so only positive feed-in adds to the total.
        val feedIn = items.sumOf { if (it.feedIn > 0) it.feedIn else 0.0 } / divisor

        val generation = items.sumOf { it.generation } / divisor

        val feedInData = Util.toEnergyPair(feedIn)

        val selfConsumptionData = Util.toEnergyPair(selfConsumption)

        // Percent is the rounded share of generation; e.g. generation 10, self-consumption 6 and
        // feed-in 4 give "60 %" and "40 %".
        val ownConsumptionData = HistoryValueData(
            HistoryValueType.OwnConsumption,
            selfConsumptionData.value, selfConsumptionData.unit,
            "${round(100 * selfConsumption / generation).toInt()} %"
        )

        val feedInPair = HistoryValueData(
            HistoryValueType.FeedIn,
            feedInData.value, feedInData.unit,
            "${round(100 * feedIn / generation).toInt()} %"
        )
        // Generation is returned as the raw scaled sum, not as a formatted pair.
        return GenerationHistoryData(
            generation, ownConsumptionData, feedInPair
        )
    }

    fun transformToHouseConsumption(
        items: List<HistoryDataItem>, divisor: Double = 1.0
    ): ConsumptionHistoryData {
        val pv = items.sumOf { it.homeCoveragePv } / divisor
        val grid = items.sumOf { it.homeCoverageGrid } / divisor
        val battery = items.sumOf { it.homeCoverageBattery } / divisor

        val consumption = pv + grid + battery

        val pvPercent: Int
        val batteryPercent: Int
        val gridPercent: Int
        // The guard avoids dividing by zero, and with no consumption all three percents are 0.
        // Grid takes the remainder so the three always add up to 100: pv 1, battery 1 and grid 1
        // round to 33 and 33, leaving grid 34.
        if (consumption > 0) {
            pvPercent = round(100 * pv / consumption).toInt()
            batteryPercent = round(100 * battery / consumption).toInt()
            gridPercent = 100 - pvPercent - batteryPercent
        } else {
            pvPercent = 0
            batteryPercent = 0
            gridPercent = 0
        }

        val pvPair = Util.toEnergyPair(pv)
        val pvData = HistoryValueData(
            HistoryValueType.FromInverter, pvPair.value, pvPair.unit, "$pvPercent %"
        )
        val gridPair = Util.toEnergyPair(grid)
        val gridData = HistoryValueData(
            HistoryValueType.FromGrid,
            gridPair.value, gridPair.unit,
            "$gridPercent %"
        )
        val batteryPair = Util.toEnergyPair(battery)
        val batteryData = HistoryValueData(
            HistoryValueType.FromBattery, batteryPair.value, batteryPair.unit,
            "$batteryPercent %"
        )
        return ConsumptionHistoryData(
            consumption,
            pvData, gridData, batteryData
        )
    }

    /**
     * Same split as transformToHouseConsumption but over the wallbox fields; hasBattery is only
     * passed through to the result.
     */
    fun transformToWallbox(
        items: List<HistoryDataItem>, divisor: Double = 1.0, hasBattery: Boolean
    ): WallboxHistoryData {
        val pv = items.sumOf { it.wallboxPv } / divisor
        val grid = items.sumOf { it.wallboxGrid } / divisor
        val battery = items.sumOf { it.wallboxBattery } / divisor

        val consumption = pv + grid + battery

        val pvPercent: Int
        val batteryPercent: Int
        val gridPercent: Int
        if (consumption > 0) {
            pvPercent = round(100 * pv / consumption).toInt()
            batteryPercent = round(100 * battery / consumption).toInt()
            gridPercent = 100 - pvPercent - batteryPercent
        } else {
            pvPercent = 0
            batteryPercent = 0
            gridPercent = 0
        }

        val pvPair = Util.toEnergyPair(pv)

        val pvData = HistoryValueData(
            HistoryValueType.FromInverter, pvPair.value, pvPair.unit, "$pvPercent %"
        )

        val gridPair = Util.toEnergyPair(grid)

        val gridData = HistoryValueData(
            HistoryValueType.FromGrid,
            gridPair.value,
            gridPair.unit,
            "$gridPercent %"
        )
        val batteryPair = Util.toEnergyPair(battery)
        val batteryData = HistoryValueData(
            HistoryValueType.FromBattery, batteryPair.value, batteryPair.unit,
            "$batteryPercent %"
        )
        return WallboxHistoryData(
            consumption,
            pvData, gridData, batteryData, hasBattery
        )
    }
}
