/*
 * Fetches the inverter and battery page lists from the simulation API, keeps them in fields and
 * returns them together as SimulationData. The callback form runs the suspend fetch on the
 * application dispatcher and hands the result to the caller.
 */
package common.repository

import common.Config
import common.api.Api
import common.model.SimulationBatteriesPage
import common.model.SimulationInvertersPage

import crossplatform.coroutines.applicationDispatcher

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SimulationRepository(private val api: Api)  {
    private var inverters: List<SimulationInvertersPage>? = null
    private var batteries: List<SimulationBatteriesPage>? = null

    private val invertersUrl = "${Config.simulationApiUrl}inverters"
    private val batteriesUrl = "${Config.simulationApiUrl}batteries"

    suspend fun get(): SimulationData? {
        // A list is fetched only while its field is still null, so later calls reuse the earlier
        // results.
        if (inverters == null) {
            inverters = api.getInverters(invertersUrl)
        }

        if (batteries == null) {
            batteries = api.getBatteries(batteriesUrl)
        }

        // Null is returned unless both lists are present.
        return if (inverters != null && batteries != null) {
            SimulationData(inverters!!, batteries!!)
        } else {
            null
        }
    }

    fun get(callback: (SimulationData?) -> Unit) {
        GlobalScope.launch (applicationDispatcher) {
            callback(get())
        }
    }
}
