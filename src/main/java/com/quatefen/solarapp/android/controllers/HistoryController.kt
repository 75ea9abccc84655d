/*
 * Loads today's ten-minute-aggregated power history for a plant from the network repository and
 * keeps it in LiveData for observers.
 */
package com.quatefen.solarapp.android.controllers

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import common.model.Plant
import common.model.aggregated.Aggregation
import common.model.history.ApiHistoryData
import common.model.history.HistoryQuery
import common.repository.NetworkRepository

class HistoryController(
        private val networkRepository: NetworkRepository
) {
    private val TAG = HistoryController::class.java.simpleName
    private val _historyData = MutableLiveData<ApiHistoryData>()
    val historyData: LiveData<ApiHistoryData> = _historyData

    suspend fun loadHistory(plant: Plant) {
        Log.d(TAG, "Loading plant history data")
        // postValue lets this suspend call run off the main thread; the repository result is
        // posted unchanged.
        _historyData.postValue(networkRepository.getPowerData(plant, HistoryQuery.getTodayTenMinutes(Aggregation.TenMinutes)))
    }

    fun clear() {
        // Assigning value rather than calling postValue means clear must be called on the main
        // thread; observers then receive null.
        _historyData.value = null
    }

}
