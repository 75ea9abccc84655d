/*
 * Holds the JmDNS search screen state: an append-only list of found service events and a loading
 * event. Each is exposed as a read-only StateFlow, and only this class writes to them.
 */
package com.quatefen.solarapp.setup_wizard.screens.jmdns

import androidx.lifecycle.ViewModel
import app.core.event.UiEvent
import javax.jmdns.ServiceEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class JmDNSSearchViewModel : ViewModel() {

    private val _foundServices = MutableStateFlow<List<ServiceEvent>>(listOf())
    val foundServices: StateFlow<List<ServiceEvent>> = _foundServices.asStateFlow()

    /**
     * Starts as Success until setLoadingEvent replaces it.
     */
    private val _loadingEvent = MutableStateFlow<UiEvent>(UiEvent.Success)
    val loadingEvent: StateFlow<UiEvent> = _loadingEvent.asStateFlow()

    fun addFoundServiceToList(service: ServiceEvent) {
        // Assigning a new, longer list makes the StateFlow emit. Duplicate events are kept.
        _foundServices.value = _foundServices.value.toMutableList().plus(service)
    }

    fun cleanFoundServices() {
        _foundServices.value = listOf()
    }

    fun setLoadingEvent(event: UiEvent) {
        _loadingEvent.value = event
    }
}
