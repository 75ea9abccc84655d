/*
 * Consumption total with its parts from pv, net and battery.
 */
package common.model.history

data class ConsumptionHistoryData(
    val total: Double,
    val fromPv: HistoryValueData,
    val fromNet: HistoryValueData,
    val fromBattery: HistoryValueData
)
