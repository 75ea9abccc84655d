/*
 * Events the location view model emits: a confirmed address, or a plant switch.
 */
package com.quatefen.solarapp.plant_create_or_edit.location

import common.model.address.Address

sealed class PlantLocationEvent {

    data class SetLocation(val address: Address) : PlantLocationEvent()

    object PlantChanged : PlantLocationEvent()
}
