/*
 * Holds wallbox charging totals, with the energy split into photovoltaic, grid and battery
 * sources.
 */
package common.model.history

data class WallboxHistoryData(
    val total: Double, val fromPv: HistoryValueData, val fromNet: HistoryValueData,
    val fromBattery: HistoryValueData, val isWallboxAvailable: Boolean
)
