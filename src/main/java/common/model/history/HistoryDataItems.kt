/*
 * Wraps a list of history items: Day also carries an optional stateOfCharge, while AllOther
 * carries the items alone.
 */
package common.model.history

import common.model.aggregated.EnergyData

sealed class HistoryDataItems(open val items: List<HistoryDataItem>) {
    fun isEmpty(): Boolean = items.isEmpty()

    data class Day(
        override val items: List<HistoryDataItem>,
        val stateOfCharge: EnergyData?
    ) : HistoryDataItems(items)

    data class AllOther(override val items: List<HistoryDataItem>) : HistoryDataItems(items)
}
