/*
 * Keeps the latest power history of the selected plant in a StateFlow for observers. loadHistory
 * fetches today's ten-minute data with the aggregation taken from the plant's chart preference,
 * then publishes the result. clear resets the flow to null.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.history

import android.util.Log

import app.core.extension.TAG
import app.core.plant.PlantsCache

import common.model.aggregated.ChartPreferenceToAggregationTransformer
import common.model.history.ApiHistoryData
import common.model.history.HistoryQuery
import common.repository.NetworkRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

class HistoryController @Inject constructor(
    private val networkRepository: NetworkRepository,
    private val plantsCache: PlantsCache
) {

    private val _historyData = MutableStateFlow<ApiHistoryData?>(null)
    val historyData: StateFlow<ApiHistoryData?> = _historyData.asStateFlow()

    suspend fun loadHistory() {
        // With no plant selected, nothing is emitted and the previous value stays visible.
        val plant = plantsCache.getSelectedPlant() ?: return

        Log.d(TAG, "Loading plant history data")
        val aggregation = ChartPreferenceToAggregationTransformer.transform(plant.chartPreference?.preference)
        val query = HistoryQuery.getTodayTenMinutes(aggregation)
        val newHistoryData = networkRepository.getPowerData(plant, query)

        // A value equal to the current one is conflated by StateFlow, so collectors are not
        // notified again.
        _historyData.emit(newHistoryData)
    }

    fun clear() {
        // tryEmit on a MutableStateFlow always succeeds, which lets clear be called outside a
        // coroutine.
        _historyData.tryEmit(null)
    }
}
