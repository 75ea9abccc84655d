/*
 * Keeps cached plant figures for several periods and publishes them through one LiveData stream,
 * fetching from the network repository only what it does not already hold. loadTodays fills the
 * Today entry and records whether the generation view should open first. loadAll then adds Week,
 * Month, Year and Overall, while reloadData refetches whatever it is told to, whatever is cached.
 * Both publish through getAllData, which needs the Today entry, so they should follow a successful
 * loadTodays. clear empties both caches and the stream.
 */
package com.quatefen.solarapp.android.controllers

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.extension.error
import app.core.util.DataResponse
import com.quatefen.solarapp.android.data.networkError
import common.model.Plant
import common.model.aggregated.Period
import common.model.aggregated.PlantData
import common.repository.NetworkRepository

class PlantDataController(private val networkRepository: NetworkRepository) {
    private val TAG: String = PlantDataController::class.java.simpleName

    private val _data = MutableLiveData<DataResponse<List<PlantData>>>()
    val data: LiveData<DataResponse<List<PlantData>>>
        get() = _data

    /**
     * Null until a Today fetch succeeds, and again after clear.
     */
    private var today: PlantData? = null
    private var otherData: List<PlantData> = listOf()
    /**
     * Set only when loadTodays fetches: true when the 24-hour consumption is known and not above
     * zero, so 0 W gives true and a null reading gives false.
     */
    var openGenerationViewOnLoad: Boolean = false
        private set

    suspend fun loadTodays(plant: Plant): Boolean {
        Log.d(TAG, "Loading today plant data.")
        var success = false
        // A cached value skips both network calls, so openGenerationViewOnLoad keeps its earlier
        // value.
        if (today == null) {
            val consumption = networkRepository.getLast24HoursConsumption(plant.id)
            openGenerationViewOnLoad = consumption != null && !(consumption > 0)
            Log.e(TAG, "open generation: $openGenerationViewOnLoad")
            Log.e(TAG, "Home consumption in last 24 hours: $consumption W")
            today = networkRepository.getPeriodData(plant, Period.Today)
        }
        // A failed fetch leaves today null, so the next call tries again.
        today?.let {
            _data.postValue(DataResponse.Success(listOf(it)))
            success = true
        } ?: run {
            _data.postValue(DataResponse.Error(networkError))
        }
        return success
    }

    suspend fun loadAll(plant: Plant) {
        Log.d(TAG, "Loading all plant data.")
        try {
            // A null for any period makes the !! throw before the list is assigned, so otherData
            // stays empty and a later call refetches all four.
            if (otherData.isEmpty()) {
                otherData = listOf(
                    networkRepository.getPeriodData(plant, Period.Week)!!,
                    networkRepository.getPeriodData(plant, Period.Month)!!,
                    networkRepository.getPeriodData(plant, Period.Year)!!,
                    networkRepository.getPeriodData(plant, Period.Overall)!!
                )
            }
            if (otherData.isNotEmpty()) {
                // getAllData dereferences today with !!, so calling this before loadTodays
                // succeeds throws, and the catch below posts an error.
                _data.postValue(DataResponse.Success(getAllData()))
            } else {
                _data.postValue(DataResponse.Error(networkError))
            }
        } catch (ex: Exception) {
            this.error("Error when loading all plant data", ex)
            _data.postValue(DataResponse.Error(networkError))
        }
    }

    suspend fun reloadData(plant: Plant, expanded: Boolean): Boolean {
        Log.d(TAG, "Reloading plant data.")
        try {
            // The fetched values are assigned only after every fetch succeeds, so a failure leaves
            // both caches as they were. When expanded is false, the earlier otherData is published
            // unchanged.
            val newToday = networkRepository.getPeriodData(plant, Period.Today)!!
            if (expanded) {
                otherData = listOf(
                    networkRepository.getPeriodData(plant, Period.Week)!!,
                    networkRepository.getPeriodData(plant, Period.Month)!!,
                    networkRepository.getPeriodData(plant, Period.Year)!!,
                    networkRepository.getPeriodData(plant, Period.Overall)!!
                )
            }
            today = newToday
            _data.postValue(DataResponse.Success(getAllData()))
            return true
        } catch (ex: Exception) {
            this.error("Error when re-loading plant data", ex)
            _data.postValue(DataResponse.Error(networkError))
            return false
        }
    }

    /**
     * Builds the list in the order Today, Week, Month, Year, Overall.
     */
    private fun getAllData(): MutableList<PlantData> {
        return mutableListOf<PlantData>().apply {
            add(today!!)
            addAll(otherData)
        }
    }

    fun clear() {
        today = null
        otherData = listOf()
        // This uses setValue rather than postValue, so it must run on the main thread.
        _data.value = null
    }
}
