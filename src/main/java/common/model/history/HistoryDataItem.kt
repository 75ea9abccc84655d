/*
 * Holds one time-stamped set of energy values and lets them be summed, copied and reduced to
 * derived totals. add folds another item's values into this one in place, so a caller that must
 * keep the original should accumulate into a clone. The derived properties clamp negative battery
 * and feed-in values to zero, and sum the three sources of home and wallbox energy.
 */
package common.model.history

import common.date.DateTime

data class HistoryDataItem(
    var ac: Double = 0.0,

    //Wert Netzspeichserein / - ausspeichern ohne Batterie
    //Negative Werte immer 0 gerechnet
    var feedIn: Double = 0.0,
    var homeCoveragePv: Double = 0.0,
    var homeCoverageGrid: Double = 0.0,
    var homeCoverageBattery: Double = 0.0,


    //Wert aus bzw. Einspeicherung,
    //Positiver Wert Ausspeichern
    //Negativer Wert Einspeicherung
    var batteryCharge: Double = 0.0,

    var generation: Double = 0.0,
    var selfConsumption: Double = 0.0,

    var dateTime: DateTime = DateTime(0),

    var wallboxPv: Double = 0.0,
    var wallboxGrid: Double = 0.0,
    var wallboxBattery: Double = 0.0
) {

    /**
     * Mutates and returns this; dateTime is not summed and keeps this item's value.
     */
    fun add(item: HistoryDataItem): HistoryDataItem {
        // Example: this.ac 2.0 plus item.ac 1.5 leaves this.ac at 3.5 and returns the same
        // instance, so calls can be chained.
        return this.apply {
            ac += item.ac
            feedIn += item.feedIn
            homeCoveragePv += item.homeCoveragePv
            homeCoverageGrid += item.homeCoverageGrid
            homeCoverageBattery += item.homeCoverageBattery
            batteryCharge += item.batteryCharge
            generation += item.generation
            selfConsumption += item.selfConsumption
            wallboxPv += item.wallboxPv
            wallboxGrid += item.wallboxGrid
            wallboxBattery += item.wallboxBattery
        }
    }

    fun clone(): HistoryDataItem {
        // Field-by-field copy, so that later add calls on the copy leave this item unchanged;
        // dateTime is passed over as it is.
        return HistoryDataItem(
            ac = ac,
            feedIn = feedIn,
            homeCoveragePv = homeCoveragePv,
            homeCoverageGrid = homeCoverageGrid,
            homeCoverageBattery = homeCoverageBattery,
            batteryCharge = batteryCharge,
            generation = generation,
            selfConsumption = selfConsumption,
            dateTime = dateTime,
            wallboxPv = wallboxPv,
            wallboxGrid = wallboxGrid,
            wallboxBattery = wallboxBattery
        )
    }

    /**
     * Only the positive (discharge) side counts: batteryCharge -3.0 gives 0.0, while 2.0 gives
     * 2.0.
     */
    val adjustedBatteryChargeEnergy get() = if (batteryCharge > 0) batteryCharge else 0.0

    /**
     * A negative feedIn such as -1.2 yields 0.0.
     */
    val adjustedFeedIn get() = if (feedIn > 0.0) feedIn else 0.0

    /**
     * PV 1.0 + battery 0.5 + grid 2.0 gives 3.5.
     */
    val homeConsumption
        get() = homeCoveragePv + homeCoverageBattery + homeCoverageGrid

    val wallbox
        get() = wallboxPv + wallboxBattery + wallboxGrid
}
