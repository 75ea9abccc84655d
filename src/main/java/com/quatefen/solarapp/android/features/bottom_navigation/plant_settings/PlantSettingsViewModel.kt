/*
 * Turns taps on plant settings entries into one-off events on a shared flow for the screen to act
 * on. Each click handler goes through doIfPlantSelected, which reads the selected plant from
 * PlantsCache and emits either the handler's event or NoPlantSelected.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.plant.PlantsCache
import com.quatefen.solarapp.plant_create_or_edit.model.PlantCreateOrEditAction
import common.model.Plant
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class PlantSettingsViewModel @Inject constructor(
    private val plantsCache: PlantsCache
): ViewModel() {

    /**
     * A default MutableSharedFlow has no replay or buffer, so emit suspends until current
     * collectors take the event, and an event emitted while nothing collects is lost.
     */
    private val _plantSettingsEvent = MutableSharedFlow<PlantSettingsEvent>()
    val plantSettingsEvent: SharedFlow<PlantSettingsEvent> = _plantSettingsEvent.asSharedFlow()

    // Runs the action with the selected plant, or emits NoPlantSelected if there is none.
    private fun doIfPlantSelected(action: suspend (Plant) -> Unit) {
        // Read before the coroutine launches, so the outcome reflects the selection at the moment
        // of the click.
        val plant = plantsCache.getSelectedPlant()
        viewModelScope.launch {
            if (plant == null) {
                _plantSettingsEvent.emit(PlantSettingsEvent.NoPlantSelected)
                return@launch
            }
            action(plant)
        }
    }

    fun onPlantDataClicked() {
        // Only this handler passes the plant on, wrapped in an edit action; the others ignore it
        // and emit a plain event.
        doIfPlantSelected { plant ->
            _plantSettingsEvent.emit(PlantSettingsEvent.EditPlant(PlantCreateOrEditAction.Edit(plant)))
        }
    }

    fun onUserPermissionsClicked() {
        doIfPlantSelected {
            _plantSettingsEvent.emit(PlantSettingsEvent.PlantUserPermissions)
        }
    }

    fun onNotificationsClicked() {
        doIfPlantSelected {
            _plantSettingsEvent.emit(PlantSettingsEvent.PlantNotifications)
        }
    }

    fun onDevicesClicked() {
        doIfPlantSelected {
            _plantSettingsEvent.emit(PlantSettingsEvent.PlantDevices)
        }
    }

    fun onAdvancedSettingsClicked() {
        doIfPlantSelected {
            _plantSettingsEvent.emit(PlantSettingsEvent.PlantAdvancedSettings)
        }
    }

}
