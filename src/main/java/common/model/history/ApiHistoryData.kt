/*
 * Holds one history response of energy series, turns it into per-index HistoryDataItem rows, and
 * can merge those rows into time buckets. energyItems pairs the parallel rawData lists by position
 * and pads shorter series with zeros. aggregate then groups rows by the bucket start that update
 * computes for the chosen Aggregation. Errors in either path are logged and yield an empty list
 * instead of throwing.
 */
package common.model.history

import common.date.DateTime
import common.model.InfoValues
import common.model.aggregated.Aggregation
import common.model.aggregated.ConsumptionData
import common.model.aggregated.EnergyData
import common.wallbox.Wallbox
import korlibs.time.DateTime as KlockDateTime
import logger.Logger

data class ApiHistoryData(
    val ac: EnergyData,
    val feedIn: EnergyData,
    val coverage: ConsumptionData,
    val wallbox: Wallbox,
    val generation: EnergyData,
    val selfConsumption: EnergyData,
    val batteryCharge: EnergyData?,
    val batteryState: BatteryState,
    val infoValues: InfoValues,
    val stateOfCharge: EnergyData?,
    val isKsem: Boolean?,
    val calendarSelection: CalendarSelection?,
) {
    /**
     * Recomputed on every access. The row count is the longest of six series; batteryCharge is not
     * counted, so its entries beyond that length are dropped. For example, ac with 3 entries and
     * feedIn with 2 gives 3 rows, and the third row has feedIn 0.0.
     */
    val energyItems: List<HistoryDataItem>
        get() = try {
            val list = mutableListOf<HistoryDataItem>()
            val size = listOf(
                ac.rawData.size,
                feedIn.rawData.size,
                coverage.rawData.size,
                generation.rawData.size,
                selfConsumption.rawData.size,
                wallbox.rawData.size,
            ).maxOrNull() ?: 0

            for (i in 0 until size) {
                // Each row's timestamp comes from feedIn only. Rows past feedIn's length get
                // DateTime.now(), so aggregate places them in the current bucket.
                val item = HistoryDataItem(
                    ac = if (ac.rawData.size > i) ac.rawData[i].value else 0.0,
                    feedIn = if (feedIn.rawData.size > i) feedIn.rawData[i].value else 0.0,
                    homeCoveragePv = if (coverage.rawData.size > i) coverage.rawData[i].pv.toDouble() else 0.0,
                    homeCoverageGrid = if (coverage.rawData.size > i) coverage.rawData[i].grid.toDouble() else 0.0,
                    homeCoverageBattery = if (coverage.rawData.size > i) coverage.rawData[i].battery.toDouble() else 0.0,
                    batteryCharge = if (batteryCharge != null && batteryCharge.rawData.size > i) (batteryCharge.rawData[i]).value else 0.0,
                    generation = if (generation.rawData.size > i) generation.rawData[i].value else 0.0,
                    selfConsumption = if (selfConsumption.rawData.size > i) selfConsumption.rawData[i].value else 0.0,
                    dateTime = if (feedIn.rawData.size > i) feedIn.rawData[i].dateTime else DateTime.now(),
                    wallboxPv = if (wallbox.rawData.size > i) wallbox.rawData[i].pv.toDouble() else 0.0,
                    wallboxGrid = if (wallbox.rawData.size > i) wallbox.rawData[i].grid.toDouble() else 0.0,
                    wallboxBattery = if (wallbox.rawData.size > i) wallbox.rawData[i].battery.toDouble() else 0.0
                )
                list.add(item)
            }
            list
        } catch (e: Exception) {
            Logger.Companion.error("API HISTORY DATA", "Failed to get energy items", e)
            emptyList()
        }

    /**
     * True only when a battery is installed, not merely supported.
     */
    val isSocAvailable: Boolean
        get() = batteryState == BatteryState.Installed

    companion object {
        // Truncates the time to the start of the bucket used for the given aggregation.
        private fun update(aggregation: Aggregation, value: KlockDateTime): Double {
            // Returns the bucket start in epoch milliseconds; for Day, a time of 14:37 maps to
            // 00:00 of that day.
            return when (aggregation) {
                Aggregation.Hour, Aggregation.TenMinutes, Aggregation.QuarterHour, Aggregation.HalfHour -> value.startOfHour.unixMillis
                Aggregation.Day -> value.startOfDay.unixMillis
                Aggregation.Month -> value.startOfMonth.unixMillis
                Aggregation.Year -> value.startOfYear.unixMillis
            }
        }

        /**
         * Rows that share a bucket start are merged: the first row of each bucket is cloned to
         * seed it, and later rows are combined with add. Buckets come out in the order their first
         * row appears in data, and empty input gives an empty list.
         */
        fun aggregate(data: List<HistoryDataItem>, aggregation: Aggregation): List<HistoryDataItem> {
            try {
                return data.groupingBy { update(aggregation, KlockDateTime.fromUnixMillis(it.dateTime.timestamp)) }
                    .aggregate { _, accumulator: HistoryDataItem?, element, first ->
                        if (first) element.clone() else accumulator!!.add(element)
                    }.values.toList()
            } catch (e: Exception) {
                Logger.Companion.error("API HISTORY DATA", "Failed to get aggregate history data", e)
                return emptyList()
            }
        }
    }
}
