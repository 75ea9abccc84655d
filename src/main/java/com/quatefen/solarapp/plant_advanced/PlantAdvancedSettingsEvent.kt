/*
 * One-off events for advanced plant settings; RemoteAccessDeleted is the sole subtype.
 */
package com.quatefen.solarapp.plant_advanced

sealed class PlantAdvancedSettingsEvent {
    object RemoteAccessDeleted: PlantAdvancedSettingsEvent()
}
