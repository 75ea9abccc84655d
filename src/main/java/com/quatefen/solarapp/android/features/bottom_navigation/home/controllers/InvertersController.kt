/*
 * Loads the selected plant's inverters with their today and overall yield, and publishes them as
 * display rows. loadInverters reads the selected plant from PlantsCache and fetches its inverters.
 * It then makes two yield requests per inverter, one after another, and maps each inverter to a
 * PlantInverter row. The rows replace the state in inverters, while failures go out on event and
 * leave the earlier state as it was.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.home.controllers

import android.util.Log

import app.core.extension.error
import app.core.extension.TAG
import app.core.plant.PlantsCache
import app.core.util.DataResponse
import app.core.util.toEnergy

import com.quatefen.solarapp.android.adapter.PlantInverter
import com.quatefen.solarapp.android.data.networkError
import com.quatefen.solarapp.android.features.bottom_navigation.home.model.InvertersControllerData
import com.quatefen.solarapp.theme.R

import common.model.history.BatteryState
import common.model.history.HistoryQuery
import common.repository.InvertersRepository
import common.repository.YieldRepository

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

class InvertersController @Inject constructor(
    private val invertersRepository: InvertersRepository,
    private val yieldRepository: YieldRepository,
    private val plantsCache: PlantsCache
) {
    /**
     * Starts with a default value so collectors get something before any load.
     */
    private val _inverters = MutableStateFlow(InvertersControllerData())
    val inverters: StateFlow<InvertersControllerData> = _inverters.asStateFlow()

    /**
     * Nothing replays, so an error emitted while nothing collects is lost.
     */
    private val _event = MutableSharedFlow<DataResponse.Error>()
    val event: SharedFlow<DataResponse.Error> = _event.asSharedFlow()

    suspend fun loadInverters() {
        // With no selected plant it returns quietly, with no state change and no event.
        val plant = plantsCache.getSelectedPlant() ?: return
        Log.d(TAG, "Loading plant inverters")
        try {
            val inverters = invertersRepository.getPlantInverters(plant.id.toLong())
                ?: let {
                    _event.emit(DataResponse.Error(networkError))
                    return
                }
            // Three inverters mean six yield calls made in sequence, and one failure drops the
            // whole batch.
            val result = inverters.map { inverter ->
                val todayYield = yieldRepository.getInverterYield(
                    inverter.id,
                    inverter.uniqueIdentifier,
                    HistoryQuery.today
                )?.toEnergy()
                val overallYield = yieldRepository.getInverterYield(
                    inverter.id,
                    inverter.uniqueIdentifier,
                    HistoryQuery.getOverall()
                )?.toEnergy()

                PlantInverter(
                    inverter.deviceName,
                    BatteryState.getState(inverter),
                    R.color.grey,
                    todayYield ?: "-",
                    overallYield ?: "-"
                )
            }
            _inverters.value = InvertersControllerData(result)
        } catch (e: Exception) {
            error(e)
            _event.emit(DataResponse.Error(networkError))
        }
    }
}
