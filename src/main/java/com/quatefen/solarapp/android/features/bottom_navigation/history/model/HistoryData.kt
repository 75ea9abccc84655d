/*
 * Holds the data shown on the history screen and derives how many cards there are and the index of
 * each. The generation card is always present. The consumption card needs a consumption total
 * above 0, and the wallbox card needs consumption as well. Cards run consumption, wallbox,
 * generation, and -1 marks an absent card.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.history.model

import common.model.InfoValues
import common.model.history.ApiHistoryData
import common.model.history.BatteryState
import common.model.history.CalendarSelection
import common.model.history.ConsumptionHistoryData
import common.model.history.GenerationHistoryData
import common.model.history.HistoryDataItems
import common.model.history.WallboxHistoryData

data class HistoryData(
    val consumptionData: ConsumptionHistoryData,
    val generationData: GenerationHistoryData,
    val wallboxData: WallboxHistoryData,
    val energyBalanceData: List<ApiHistoryData>,
    val historySelection: HistorySelection,
    val historyDataItems: HistoryDataItems,
    val batteryState: BatteryState,
    val isVirtualBatterySelected: Boolean,
    val infoValues: InfoValues,
) {
    /**
     * Evaluated once at construction; a total of 0 or less counts as no consumption.
     */
    private val isConsumptionAvailable = consumptionData.total > 0
    private val isWallboxAvailable = wallboxData.isWallboxAvailable
    /**
     * Total 5 with wallbox gives 3 cards at 0, 1 and 2; total 0 with wallbox gives 1 card, because
     * the wallbox needs consumption.
     */
    val itemCount: Int
        get() = if (isConsumptionAvailable && isWallboxAvailable) {
            ITEM_COUNT_FULL
        } else if (isConsumptionAvailable) {
            ITEM_COUNT_GENERATION_AND_CONSUMPTION
        } else ITEM_COUNT_ONLY_GENERATION
    val positionConsumption: Int get() = if (itemCount == ITEM_COUNT_GENERATION_AND_CONSUMPTION || itemCount == ITEM_COUNT_FULL) 0 else -1
    val positionGeneration: Int
        get() =
            when(itemCount) {
                ITEM_COUNT_GENERATION_AND_CONSUMPTION -> 1
                ITEM_COUNT_FULL -> 2
                else -> 0
            }
    val positionWallbox: Int get() = if (itemCount == ITEM_COUNT_FULL) 1 else -1
    /**
     * Simulation is offered only when the battery isn't Installed and the selection isn't Overall.
     */
    val isBatterySimulationAvailable: Boolean
        get() {
            return batteryState != BatteryState.Installed && historySelection.calendarSelection != CalendarSelection.Overall
        }
    /**
     * State of charge needs an installed battery and the Day selection.
     */
    val isSocAvailable: Boolean
        get() {
            return (batteryState == BatteryState.Installed && historySelection.calendarSelection == CalendarSelection.Day)
        }
    companion object {
        private const val ITEM_COUNT_ONLY_GENERATION = 1
        private const val ITEM_COUNT_GENERATION_AND_CONSUMPTION = 2
        private const val ITEM_COUNT_FULL = 3
    }
}
