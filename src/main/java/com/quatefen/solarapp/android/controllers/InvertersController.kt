/*
 * Fetches a plant's inverters and, for each one, its active events plus today's and overall yield,
 * then posts display rows and the total active-event count through LiveData. postValue lets
 * loadInverters run from a background coroutine. A null inverter list or any exception posts an
 * error instead.
 */
package com.quatefen.solarapp.android.controllers

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.extension.error
import app.core.util.DataResponse
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.PlantInverter
import com.quatefen.solarapp.android.data.getNetworkError
import com.quatefen.solarapp.android.util.toEnergy
import common.model.Plant
import common.model.history.BatteryState
import common.model.history.HistoryQuery
import common.repository.EventsRepository
import common.repository.InvertersRepository
import common.repository.YieldRepository

class InvertersController(private val invertersRepository: InvertersRepository,
                          private val eventsRepository: EventsRepository,
                          private val yieldRepository: YieldRepository) {

  private val TAG = InvertersController::class.java.simpleName

  /**
   * Only this class writes the value; observers get the read-only inverters view.
   */
  private val _inverters = MutableLiveData<DataResponse<InvertersControllerData>>()
  val inverters: LiveData<DataResponse<InvertersControllerData>>
    get() = _inverters

  /**
   * Repository calls run one after another, so two inverters cost two event fetches and four yield
   * fetches.
   */
  suspend fun loadInverters(plant: Plant) {
    Log.d(TAG, "Loading plant inverters")
    try {
      var activeEventsCount = 0

      // A null list posts the error and returns before any success value is posted.
      val inverters = invertersRepository.getPlantInverters(plant.id.toLong()) ?: run {
        _inverters.postValue(DataResponse.Error(getNetworkError()))
        return
      }
      val plantInverters = ArrayList<PlantInverter>(inverters.size)

      inverters.forEach { inverter ->
        val events = eventsRepository.getActiveInverterEvents(inverter.inverterDeviceId)
        // Null events count as zero, so the inverter still gets a row.
        activeEventsCount += events?.size ?: 0
        // The most recent active event determines the indicator color
        val event = events?.lastOrNull()

        val yieldToday =
            yieldRepository.getInverterYield(inverter.inverterDeviceId, HistoryQuery.today)
            ?.toEnergy()
        val yieldOverall =
            yieldRepository.getInverterYield(inverter.inverterDeviceId, HistoryQuery.overall())
            ?.toEnergy()

        // A missing yield shows as "-", and no active event leaves the indicator grey.
        plantInverters.add(PlantInverter(
            inverter.deviceName,
            BatteryState.getState(inverter),
            event?.severity?.getColor() ?: R.color.grey,
            yieldToday ?: "-",
            yieldOverall ?: "-")
        )
      }

      _inverters.postValue(DataResponse.Success(InvertersControllerData(plantInverters,
                                                                        activeEventsCount)))
    } catch (ex: Exception) {
      // An exception from any inverter discards every row built so far.
      error(ex)
      _inverters.postValue(DataResponse.Error(getNetworkError()))
    }
  }
}
