/*
 * Bundles the loaded history for one selection and derives which battery features apply to it.
 */
package com.quatefen.solarapp.android.models.history

import common.model.InfoValues
import common.model.history.ApiHistoryData
import common.model.history.BatteryState
import common.model.history.CalendarSelection
import common.model.history.ConsumptionHistoryData
import common.model.history.GenerationHistoryData
import common.model.history.HistoryDataItems

data class HistoryData(
    val consumptionData: ConsumptionHistoryData,
    val generationData: GenerationHistoryData,
    val energyBalanceData: List<ApiHistoryData>,
    val historySelection: HistorySelection,
    val historyDataItems: HistoryDataItems,
    val batteryState: BatteryState,
    val isVirtualBatterySelected: Boolean,
    val infoValues: InfoValues
) {
    /**
     * True when no battery is installed and the range is not Overall. For example, a Day view
     * without a battery allows simulation.
     */
    val isBatterySimulationAvailable: Boolean
        get() {
            return batteryState != BatteryState.Installed && historySelection.calendarSelection != CalendarSelection.Overall
        }

    /**
     * This requires an installed battery and a Day range, so it is never true at the same time as
     * isBatterySimulationAvailable.
     */
    val isSocAvailable: Boolean
        get() {
            return batteryState == BatteryState.Installed && historySelection.calendarSelection == CalendarSelection.Day
        }
}
