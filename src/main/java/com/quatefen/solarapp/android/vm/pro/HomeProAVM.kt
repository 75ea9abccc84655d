/*
 * Supplies LiveData for a home screen once the constructor has run dependency injection. A call to
 * loadData starts a coroutine through launch that asks the events repository for the given plants'
 * events over the last 24 hours. It posts either the summed event count or a network error to
 * activeEvents. Results arrive asynchronously through postValue.
 */
package com.quatefen.solarapp.android.vm.pro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.core.helper.BaseAVM
import app.core.util.DataResponse
import app.core.util.LoaderDataResponse

import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.data.networkError
import com.quatefen.solarapp.android.util.LogoHandler

import common.model.Plant
import common.model.history.HistoryQuery
import common.repository.EventsRepository

import javax.inject.Inject

import kotlinx.coroutines.launch

class HomeProAVM(app: App) : BaseAVM(app) {

    @Inject lateinit var eventsRepository: EventsRepository
    @Inject lateinit var logoHandler: LogoHandler

    private val _details = MutableLiveData<LoaderDataResponse<HomeDetails>>()
    val details: LiveData<LoaderDataResponse<HomeDetails>> = _details

    private val _activeEvents = MutableLiveData<DataResponse<Int>>()
    val activeEvents: LiveData<DataResponse<Int>> = _activeEvents

    init {
        // This must run before loadActiveEvents reads eventsRepository, or the lateinit field
        // throws.
        app.appComponent.inject(this)
    }

    fun loadData(plants: List<Plant>) {
        launch {
            loadActiveEvents(plants)
        }
    }

    private suspend fun loadActiveEvents(plants: List<Plant>) {
        // A null result is reported as networkError rather than as zero events.
        val result = eventsRepository.getPlantsEvents(plants.map { it.id }, HistoryQuery.last24Hours)
        if (result != null) {
            // Totals events across all returned entries, so entries holding 2 and 3 events post 5,
            // and an empty list posts 0.
            val events = result.sumBy { it.events.size }
            _activeEvents.postValue(DataResponse.Success(events))
        } else {
            _activeEvents.postValue(DataResponse.Error(networkError))
        }
    }

}
