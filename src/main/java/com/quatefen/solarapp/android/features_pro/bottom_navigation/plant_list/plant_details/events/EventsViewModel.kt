/*
 * Connects the events screen to EventsController, exposing its data LiveData unchanged plus a
 * loading flag set to Loading around each fetch run in viewModelScope.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.plant_details.events

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.core.event.UiEvent
import app.core.util.DataResponse

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EventsViewModel @Inject constructor(
    private val eventsController: EventsController
) : ViewModel() {

    val data: LiveData<DataResponse<EventsControllerData>> = eventsController.data

    /**
     * Emitting Success while the value is already Success does not re-notify collectors, because
     * StateFlow drops equal values.
     */
    private val _loadingEvent = MutableStateFlow<UiEvent>(UiEvent.Success)
    val loadingEvent: StateFlow<UiEvent>
        get() = _loadingEvent

    /**
     * Does not check the loading flag, and does not clear stored pages first.
     */
    fun getData(plantId: Long) {
        viewModelScope.launch {
            _loadingEvent.emit(UiEvent.Loading)
            eventsController.getPlantEvents(plantId)
            _loadingEvent.emit(UiEvent.Success)
        }
    }

    fun clear() {
        eventsController.clear()
    }

    fun getMoreData(plantId: Long) {
        viewModelScope.launch {
            if (_loadingEvent.value == UiEvent.Loading) {
                return@launch// Skip while a request is still loading.
            }
            _loadingEvent.emit(UiEvent.Loading)
            eventsController.getMorePlantEvents(plantId)
            // Keeps Loading for 270 ms after a page arrives, so getMoreData calls in that window
            // are skipped.
            delay(270L)
            _loadingEvent.emit(UiEvent.Success)
        }
    }
}
