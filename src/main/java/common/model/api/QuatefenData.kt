/*
 * Holds a plant's history series as EnergyData and ConsumptionData values. The secondary
 * constructor builds them from raw DataTime lists, and getInfoValues condenses them into an
 * InfoValues summary.
 */
package common.model.api

import common.model.CoverageEnergyResponse
import common.model.InfoValues
import common.model.Plant
import common.model.aggregated.ConsumptionData
import common.model.aggregated.EnergyData
import common.util.toEnergyResponse
import common.wallbox.Wallbox

/**
 * Energy or power series of a plant for one history query. Ksem builds it from the balanced
 * series; the home consumption pairs PV-to-house, battery and grid by timestamp.
 */
data class QuatefenData(
    val ac: EnergyData,
    val feedIn: EnergyData,
    val consumption: ConsumptionData,
    val wallbox: Wallbox,
    val generation: EnergyData,
    val selfConsumption: EnergyData,
    val batteryCharge: EnergyData,
    val stateOfCharge: EnergyData? = null
) {
    /**
     * Each series is converted with toEnergyResponse. The three consumption series are instead
     * merged on the union of their timestamps, sorted by timestamp, and a series without a point
     * at a time adds 0 there. Example: toHouse {t1: 500}, fromGrid {t1: 200, t2: 300}, fromBattery
     * empty gives (pv 500, battery 0, grid 200) at t1 and (0, 0, 300) at t2. If one series has two
     * points at the same time, only the first is used. A null stateOfCharge stays null.
     */
    constructor(
        `yield`: List<DataTime>,
        fromBattery: List<DataTime>,
        fromGrid: List<DataTime>,
        gridFeedIn: List<DataTime>,
        toHouse: List<DataTime>,
        selfConsumption: List<DataTime>,
        generation: List<DataTime>,
        toBattery: List<DataTime>,
        stateOfCharge: List<DataTime>? = null,
        totalWallbox: Wallbox
    ) : this(
        ac = EnergyData(`yield`.toEnergyResponse()),
        feedIn = EnergyData(gridFeedIn.toEnergyResponse()),
        consumption = ConsumptionData(
            listOf(toHouse, fromBattery, fromGrid)
                .flatMap { series -> series.map { it.dateTime } }
                .distinct()
                .sortedBy { it.timestamp }
                .map { dt ->
                    CoverageEnergyResponse(
                        pv = toHouse.firstOrNull { it.dateTime == dt }?.value?.toLong() ?: 0L,
                        battery = fromBattery.firstOrNull { it.dateTime == dt }?.value?.toLong() ?: 0L,
                        grid = fromGrid.firstOrNull { it.dateTime == dt }?.value?.toLong() ?: 0L,
                        dateTime = dt
                    )
                }
        ),
        wallbox = totalWallbox,
        generation = EnergyData(generation.toEnergyResponse()),
        selfConsumption = EnergyData(selfConsumption.toEnergyResponse()),
        batteryCharge = EnergyData(toBattery.toEnergyResponse()),
        stateOfCharge = stateOfCharge?.let { EnergyData(it.toEnergyResponse()) }
    )

    /**
     * pvCoverage and batteryCoverage come from the merged consumption data, and co2Value is passed
     * generation's value.
     */
    fun getInfoValues(plant: Plant): InfoValues = InfoValues.create(
        feedIn = feedIn.value,
        pvCoverage = consumption.pv,
        batteryCoverage = consumption.battery,
        selfConsumption = selfConsumption.value,
        homeConsumption = consumption.totalConsumption,
        plant = plant,
        co2Value = generation.value
    )
}
