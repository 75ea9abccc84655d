/*
 * Exposes home-screen state for a list of plants as read-only LiveData over private mutable
 * fields. The events repository and logo handler are field-injected from the app component at
 * construction. loadData starts a coroutine that fetches the plants' events for the last 24 hours,
 * then publishes either their count or an error through activeEvents.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.home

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

class HomeProAVM(app: App): BaseAVM(app) {

    @Inject
    lateinit var eventsRepository: EventsRepository

    @Inject
    lateinit var logoHandler: LogoHandler

    private val _details = MutableLiveData<LoaderDataResponse<HomeDetails>>()
    private val _activeEvents = MutableLiveData<DataResponse<Int>>()

    init {
        // This must run first, because the lateinit fields stay unset until injection and any load
        // before it would throw.
        app.appComponent.inject(this)
    }

    val details: LiveData<LoaderDataResponse<HomeDetails>> get() = _details
    val activeEvents: LiveData<DataResponse<Int>> get() = _activeEvents

    fun loadData(plants: List<Plant>) {
        launch {
            loadActiveEvents(plants)
        }
    }

    // Posts the total number of events of the given plants over the last 24 hours
    private suspend fun loadActiveEvents(plants: List<Plant>) {
        val response = eventsRepository.getPlantsEvents(plants.map { it.id }, HistoryQuery.last24Hours)
        if (response != null) {
            // Sums events over all returned entries, so entries with 3 and 2 events give 5.
            val number = response.sumBy { it.events.size }
            _activeEvents.postValue(DataResponse.Success(number))
        } else {
            _activeEvents.postValue(DataResponse.Error(networkError))
        }
    }
}
