/*
 * Distinguishes creating a new plant from editing an existing one: the plant accessor yields null
 * for Create and the wrapped plant for Edit.
 */
package com.quatefen.solarapp.plant_create_or_edit.model

import common.model.Plant
import java.io.Serializable

sealed class PlantCreateOrEditAction : Serializable {

    object Create : PlantCreateOrEditAction()

    data class Edit(
        val `_plant`: Plant
    ) : PlantCreateOrEditAction()

    val plant: Plant?
        get() = when (this) {
            Create -> null
            is Edit -> `_plant`
        }
}
