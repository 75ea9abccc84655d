/*
 * Pv, battery and grid amounts at one DateTime; home consumption sums all three, own consumption
 * omits grid.
 */
package common.model

import common.date.DateTime

data class CoverageEnergyResponse(val pv: Long, val battery: Long, val grid: Long, val dateTime: DateTime) {
    fun getHomeConsumption(): Long {
        return pv + battery + grid
    }

    fun getOwnConsumption(): Long {
        return pv + battery
    }
}
