/*
 * Replays a list of history items through a virtual battery and returns new items in which surplus
 * feed-in charges the battery and grid home coverage is drawn from it instead. Both simulate
 * functions walk the list in order and carry one running charge from item to item, starting at 0
 * on every call. Each step's charge and discharge are capped by the battery's charging limit,
 * lowered to the inverter's DC limit when an inverter is given. simulateBatteryEnergy uses item
 * values directly; simulateBatteryPower divides them by unit first and scales its results back.
 * simulateStateOfCharge turns the items' batteryCharge into percentages of capacity.
 */
package common.simulation

import common.model.Battery
import common.model.EnergyResponse
import common.model.SimulationInverter
import common.model.aggregated.EnergyData
import common.model.history.HistoryDataItem

/**
 * Holds no state: each call keeps its own running charge, so calls never affect one another.
 */
object VBatterySimulation {

    /**
     * Input items are only read; the result has one copy per input, in the same order.
     */
    fun simulateBatteryEnergy(
        historyDataItems: List<HistoryDataItem>,
        inverter: SimulationInverter?,
        battery: Battery
    ): List<HistoryDataItem> {
        val newHistoryItems = mutableListOf<HistoryDataItem>()

        var batteryCharge = 0.0
        historyDataItems.forEach { item ->
            val previousBatteryCharge = batteryCharge
            val newItem = HistoryDataItem(
                item.ac,
                item.feedIn,
                item.homeCoveragePv,
                item.homeCoverageGrid,
                item.homeCoverageBattery,
                generation = item.generation,
                selfConsumption = item.selfConsumption,
                dateTime = item.dateTime,
                wallboxPv = item.wallboxPv,
                wallboxGrid = item.wallboxGrid,
                wallboxBattery = item.wallboxBattery
            )

            // Example: a charging limit of 5 with an inverter DC limit of 3 gives 3; this one cap
            // limits both charging and discharging.
            var chargingPowerMax = battery.chargingPowerMax
            if(inverter != null) {
                chargingPowerMax = minOf(chargingPowerMax, inverter.dcPowerMax)
            }
            // feed in
            if (item.feedIn > 0 && batteryCharge < battery.capacity) {
                if (item.feedIn <= chargingPowerMax) {
                    // The capacity check uses the raw feed-in, but the stored amount is scaled by
                    // efficiency: with capacity 10, charge 0, feedIn 4 and efficiency 0.9, the
                    // charge becomes 3.6 and feedIn becomes 0.
                    if (battery.capacity >= batteryCharge + item.feedIn) {
                        batteryCharge += item.feedIn * battery.efficiency
                        newItem.feedIn = 0.0
                    } else {
                        // Only the amount needed to top up, grossed up by efficiency, leaves the
                        // feed-in. Example: capacity 10, charge 8, feedIn 4, efficiency 0.8 gives
                        // feedIn 4 - 2/0.8 = 1.5 and charge 10.
                        newItem.feedIn = item.feedIn -
                                (battery.capacity - batteryCharge) / battery.efficiency
                        batteryCharge = battery.capacity
                    }
                } else {
                    // Feed-in above the cap: only the cap is taken and the rest stays as feed-in,
                    // e.g. feedIn 7, cap 5, efficiency 0.9 adds 4.5 to the charge and leaves
                    // feedIn 2.
                    if (battery.capacity >= batteryCharge + chargingPowerMax) {
                        batteryCharge += chargingPowerMax * battery.efficiency
                        newItem.feedIn = item.feedIn - chargingPowerMax
                    } else {
                        newItem.feedIn = item.feedIn -
                                (battery.capacity - batteryCharge) / battery.efficiency
                        batteryCharge = battery.capacity
                    }
                }
            } else {
                newItem.feedIn = item.feedIn
            }

            // home coverage
            if (batteryCharge > 0 && newItem.homeCoverageGrid > 0) {
                if(newItem.homeCoverageGrid <= chargingPowerMax && batteryCharge >= newItem.homeCoverageGrid) {
                    batteryCharge -= newItem.homeCoverageGrid
                    newItem.homeCoverageBattery = newItem.homeCoverageGrid
                    newItem.homeCoverageGrid = 0.0
                } else if(newItem.homeCoverageGrid <= chargingPowerMax && batteryCharge < newItem.homeCoverageGrid) {
                    newItem.homeCoverageGrid -= batteryCharge
                    newItem.homeCoverageBattery = batteryCharge
                    batteryCharge = 0.0
                } else if(newItem.homeCoverageGrid > chargingPowerMax && batteryCharge >= chargingPowerMax) {
                    batteryCharge -= chargingPowerMax
                    newItem.homeCoverageBattery = chargingPowerMax
                    newItem.homeCoverageGrid -= chargingPowerMax
                } else if(newItem.homeCoverageGrid > chargingPowerMax && batteryCharge < chargingPowerMax) {
                    newItem.homeCoverageGrid -= batteryCharge
                    newItem.homeCoverageBattery = batteryCharge
                    batteryCharge = 0.0
                }
            } else {
                // With no charge or no grid demand, homeCoverageBattery keeps the value copied
                // from the input item.
                newItem.homeCoverageGrid = item.homeCoverageGrid
            }

            // Only a net rise in this item is recorded, e.g. charge 2 to 5.6 gives 3.6;
            // batteryCharge is not passed to the constructor, so on a fall it keeps the
            // constructor's value.
            if(batteryCharge > previousBatteryCharge) newItem.batteryCharge = batteryCharge - previousBatteryCharge
            // Overwrites the copied selfConsumption with PV home coverage plus the amount charged
            // in this item.
            newItem.selfConsumption = newItem.homeCoveragePv + newItem.batteryCharge

            newHistoryItems.add(newItem)
        }
        return newHistoryItems
    }

    /**
     * Same flow as simulateBatteryEnergy, but charge, capacity and the cap are compared in item
     * values divided by unit; values written to the item are multiplied back by unit.
     */
    fun simulateBatteryPower(
        historyDataItems: List<HistoryDataItem>,
        inverter: SimulationInverter?,
        battery: Battery,
        unit: Double = 6.0
    ): List<HistoryDataItem> {
        val newHistoryItems = mutableListOf<HistoryDataItem>()

        var batteryCharge = 0.0
        historyDataItems.forEach { item ->
            val previousBatteryCharge = batteryCharge
            val newItem = HistoryDataItem(
                item.ac,
                item.feedIn,
                item.homeCoveragePv,
                item.homeCoverageGrid,
                item.homeCoverageBattery,
                generation = item.generation,
                selfConsumption = item.selfConsumption,
                dateTime = item.dateTime,
                wallboxPv = item.wallboxPv,
                wallboxGrid = item.wallboxGrid,
                wallboxBattery = item.wallboxBattery
            )

            val feedInInUnits = item.feedIn / unit
            var chargingPowerMaxInUnits = battery.chargingPowerMax / unit
            // Example: charging limit 12, inverter limit 9 and unit 6 give a cap of 1.5.
            var dcPowerMax = 0.0
            if (inverter != null) {
                dcPowerMax = minOf(
                    battery.chargingPowerMax / unit,
                    inverter.dcPowerMax / unit
                )
                chargingPowerMaxInUnits = dcPowerMax
            }
            // feed in
            if (feedInInUnits > 0 && batteryCharge < battery.capacity) {
                if (feedInInUnits <= chargingPowerMaxInUnits) {
                    if (battery.capacity >= batteryCharge + feedInInUnits) {
                        batteryCharge += feedInInUnits * battery.efficiency
                        newItem.feedIn = 0.0
                    } else {
                        // Example: capacity 10, charge 9, feedIn 12 (2 in divided terms),
                        // efficiency 0.5 gives feedIn 12 - 1/0.5*6 = 0 and charge 10.
                        newItem.feedIn = item.feedIn -
                                (battery.capacity - batteryCharge) / battery.efficiency * unit
                        batteryCharge = battery.capacity
                    }
                } else {
                    if (battery.capacity >= batteryCharge + chargingPowerMaxInUnits) {
                        batteryCharge += chargingPowerMaxInUnits * battery.efficiency
                        newItem.feedIn = item.feedIn - chargingPowerMaxInUnits * unit
                    } else {
                        newItem.feedIn = item.feedIn -
                                (battery.capacity - batteryCharge) / battery.efficiency * unit
                        batteryCharge = battery.capacity
                    }
                }
            } else {
                newItem.feedIn = item.feedIn
            }

            // home coverage
            val homeCoverageGridInUnits = item.homeCoverageGrid / unit
            if (batteryCharge > 0 && homeCoverageGridInUnits > 0) {
                if(homeCoverageGridInUnits <= chargingPowerMaxInUnits && batteryCharge >= homeCoverageGridInUnits) {
                    batteryCharge -= homeCoverageGridInUnits
                    newItem.homeCoverageBattery = homeCoverageGridInUnits * unit
                    newItem.homeCoverageGrid = 0.0
                } else if(homeCoverageGridInUnits <= chargingPowerMaxInUnits && batteryCharge < homeCoverageGridInUnits) {
                    newItem.homeCoverageGrid = (homeCoverageGridInUnits - batteryCharge) * unit
                    newItem.homeCoverageBattery = batteryCharge * unit
                    batteryCharge = 0.0
                } else if(homeCoverageGridInUnits > chargingPowerMaxInUnits && batteryCharge >= chargingPowerMaxInUnits) {
                    batteryCharge -= chargingPowerMaxInUnits
                    newItem.homeCoverageBattery = chargingPowerMaxInUnits * unit
                    // The remainder comes from the original grid value in item units. Example:
                    // grid 30 (5), cap 3, charge 4 leaves charge 1, battery coverage 18 and grid
                    // 12.
                    newItem.homeCoverageGrid = item.homeCoverageGrid - newItem.homeCoverageBattery
                } else if(homeCoverageGridInUnits > chargingPowerMaxInUnits && batteryCharge < chargingPowerMaxInUnits) {
                    newItem.homeCoverageGrid = (homeCoverageGridInUnits - batteryCharge) * unit
                    newItem.homeCoverageBattery = batteryCharge * unit
                    batteryCharge = 0.0
                }
            } else {
                newItem.homeCoverageGrid = item.homeCoverageGrid
            }

            // Scaled back to item values, so the selfConsumption below uses the same units as
            // homeCoveragePv.
            if(batteryCharge > previousBatteryCharge) newItem.batteryCharge =
                (batteryCharge - previousBatteryCharge) * unit
            newItem.selfConsumption = newItem.homeCoveragePv + newItem.batteryCharge

            newHistoryItems.add(newItem)
        }
        return newHistoryItems
    }

    /**
     * Produces one entry per item, in order and with the same dateTime. Example: batteryCharge 2.5
     * with capacity 10 gives 25; a capacity of 0 gives an infinite or NaN value.
     */
    fun simulateStateOfCharge(items: List<HistoryDataItem>, battery: Battery): EnergyData
    {
        val stateOfChargeList = mutableListOf<EnergyResponse>()

        items.forEach {
            val stateOfCharge = EnergyResponse(
                value = it.batteryCharge / battery.capacity * 100,
                dateTime = it.dateTime
            )
            stateOfChargeList.add(stateOfCharge)
        }

        return EnergyData(stateOfChargeList)

    }
}
