/*
 * Sealed set of plant settings events. Only EditPlant carries data, an Edit action, and every
 * other case is a payload-free singleton object.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings

import com.quatefen.solarapp.plant_create_or_edit.model.PlantCreateOrEditAction

sealed class PlantSettingsEvent {

    data class EditPlant(val action: PlantCreateOrEditAction.Edit) : PlantSettingsEvent()

    object NoPlantSelected : PlantSettingsEvent()

    object PlantDevices : PlantSettingsEvent()
    object PlantNotifications : PlantSettingsEvent()
    object PlantUserPermissions : PlantSettingsEvent()
    object PlantAdvancedSettings : PlantSettingsEvent()

}
