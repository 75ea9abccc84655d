/*
 * Loads aggregated production data for the currently selected plant, caches it in memory and
 * publishes it to observers through a state flow, with failures reported as error events on a
 * shared flow. loadToday fetches the today period and last-24-hour consumption, then publishes
 * today alone. loadAll adds week, month, year and overall and publishes the full list. reloadData
 * refetches today and, on request, the other periods. Cached periods are reused until clear resets
 * them. With no selected plant, each load method returns without emitting anything.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.home.controllers

import android.util.Log
import app.core.extension.TAG
import app.core.extension.error
import app.core.plant.PlantsCache
import app.core.util.DataError
import app.core.util.DataResponse
import com.quatefen.solarapp.android.data.networkError
import com.quatefen.solarapp.android.data.noDataError
import common.model.aggregated.Period
import common.model.aggregated.PlantData
import common.repository.NetworkRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import javax.inject.Inject

class PlantDataController @Inject constructor(
    private val networkRepository: NetworkRepository,
    private val plantsCache: PlantsCache
) {
    // True when no home consumption was recorded in the last 24 hours.
    var openGenerationViewOnLoad = false
        private set

    private var today: PlantData? = null
    private var otherData: List<PlantData> = emptyList()

    val data: MutableStateFlow<List<PlantData>> = MutableStateFlow(listOf())
    private val _event = MutableSharedFlow<DataResponse.Error>()
    val event: SharedFlow<DataResponse.Error> = _event.asSharedFlow()

    /**
     * Rebuilt on every read, with today first (when present) and then the periods in fetch order,
     * giving at most five entries.
     */
    private val allData: List<PlantData> get() = listOfNotNull(today, *otherData.toTypedArray())

    /**
     * Gives noDataError only when a plant is selected and none of its data sources has devices;
     * every other case, including no selected plant, maps to networkError.
     */
    private val error: DataError get() {
        val plant = plantsCache.getSelectedPlant()
        return when {
            plant == null -> networkError
            plant.dataSources.firstOrNull { it.devices.isNotEmpty() } == null -> noDataError
            else -> networkError
        }
    }

    /**
     * Empties both caches so the next loadToday or loadAll fetches from the network again.
     */
    fun clear() {
        today = null
        otherData = emptyList()
        data.value = listOf()
    }

    suspend fun loadAll() {
        val plant = plantsCache.getSelectedPlant() ?: return

        Log.d(TAG, "Loading all plant data.")

        try {
            // The other periods are fetched only once; if all four calls return null the list
            // stays empty and the next call retries.
            if (otherData.isEmpty()) {
                otherData = listOfNotNull(
                    networkRepository.getPeriodData(plant, Period.Week),
                    networkRepository.getPeriodData(plant, Period.Month),
                    networkRepository.getPeriodData(plant, Period.Year),
                    networkRepository.getPeriodData(plant, Period.Overall)
                )
            }

            // Copied to a local so the list is built once for both the check and the publish.
            val allData = allData
            if (allData.isNotEmpty()) {
                data.value = allData
            }
            else {
                _event.emit(DataResponse.Error(error))
            }
        }

        catch (e: Exception) {
            error("Error when loading all plant data", e)
            _event.emit(DataResponse.Error(error))
        }
    }

    suspend fun loadToday(): Boolean {
        val plant = plantsCache.getSelectedPlant() ?: return false

        Log.d(TAG, "Loading today plant data.")

        // Today is fetched only while uncached, so repeated calls republish the cached value
        // without touching the network.
        if (today == null) {
            try {
                val consumptionLast24Hours = networkRepository.getLast24HoursConsumption(plant.id).toDouble()
                // Written as a negation so any value that is not above zero counts as no
                // consumption: 0.0 gives true, 120.0 gives false.
                openGenerationViewOnLoad = !(consumptionLast24Hours > 0.0)
                Log.e(TAG, "open generation: $openGenerationViewOnLoad")
                Log.e(TAG, "Home consumption in last 24 hours: $consumptionLast24Hours W")

                today = networkRepository.getPeriodData(plant, Period.Today)
            }
            catch (e: Exception) {
                error("Error when loading today plant data", e)
                _event.emit(DataResponse.Error(error))
                return false
            }
        }

        // A local copy lets the compiler smart-cast the mutable property to non-null.
        val today = today
        if (today != null) {
            // Replaces the whole published list, dropping any other periods shown before.
            data.value = listOf(today)
            return true
        } else {
            _event.emit(DataResponse.Error(error))
            return false
        }
    }

    suspend fun reloadData(fullReload: Boolean): Boolean {
        val plant = plantsCache.getSelectedPlant() ?: return false

        Log.d(TAG, "Reloading plant data.")

        return try {
            // Both caches are assigned only after every fetch succeeds, so an exception leaves the
            // previous data untouched.
            val newToday = networkRepository.getPeriodData(plant, Period.Today)

            if (fullReload) {
                otherData = listOfNotNull(
                    networkRepository.getPeriodData(plant, Period.Week),
                    networkRepository.getPeriodData(plant, Period.Month),
                    networkRepository.getPeriodData(plant, Period.Year),
                    networkRepository.getPeriodData(plant, Period.Overall)
                )
            }

            today = newToday
            // Unlike loadAll, this publishes even an empty list and emits no error event when
            // nothing was returned.
            data.value = allData
            true
        }
        catch (e: Exception) {
            error("Error when re-loading plant data", e)
            _event.emit(DataResponse.Error(error))
            false
        }
    }
}
