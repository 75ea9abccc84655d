/*
 * Closed set of plant create-or-edit states: loading, an error with optional API detail, no plant
 * selected, or success carrying a possibly null plant.
 */
package com.quatefen.solarapp.plant_create_or_edit

import common.api.response.ApiResponseError
import common.model.Plant

sealed class PlantCreateOrEditEvent {
    object Loading : PlantCreateOrEditEvent()

    data class Error(
        val error: ApiResponseError? = null
    ) : PlantCreateOrEditEvent()

    object NoPlantSelected : PlantCreateOrEditEvent()

    data class Success(
        val plant: Plant?
    ) : PlantCreateOrEditEvent()
}
