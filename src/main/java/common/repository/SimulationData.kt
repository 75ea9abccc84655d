/*
 * Wraps the fetched inverter and battery page lists and answers whether a next or previous page
 * exists for a given page index.
 */
package common.repository

import common.model.SimulationBatteriesPage
import common.model.SimulationInvertersPage

data class SimulationData(val inverters: List<SimulationInvertersPage>, val batteries: List<SimulationBatteriesPage>) {

    fun hasBatteriesNextPage(page: Int, isFirstPage: Boolean): Boolean {
        // With 3 battery pages and page 2, the first-page case gives true and the other case gives
        // false.
        return if(isFirstPage) batteries.size > page else batteries.size > page + 1
    }

    fun hasBatteriesPreviousPage(page: Int): Boolean {
        return page > 0
    }

    fun hasInvertersNextPage(page: Int): Boolean {
        return inverters.size > page + 1
    }

    fun hasInvertersPreviousPage(page: Int): Boolean {
        return page > 0
    }

}
