/*
 * Deletes remote access through the repository and reports completion as a one-shot event on a
 * shared flow that the screen collects.
 */
package com.quatefen.solarapp.plant_advanced

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quatefen.solarpp.data.domain.remoteAccess.repository.RemoteAccessRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PlantAdvancedSettingsViewModel @Inject constructor(
    private val remoteAccessRepository: RemoteAccessRepository,
) : ViewModel() {

    //OBSERVABLES
    private val _event = MutableSharedFlow<PlantAdvancedSettingsEvent>()
    val event: SharedFlow<PlantAdvancedSettingsEvent> = _event.asSharedFlow()

    fun deleteSelectedPlantRemoteAccess() {
        viewModelScope.launch {
            remoteAccessRepository.deleteAllRemoteAccess()
            // Emitted only after the repository call returns normally, so a thrown exception skips
            // the success event.
            _event.emit(PlantAdvancedSettingsEvent.RemoteAccessDeleted)
        }
    }
}
