package com.quatefen.solarapp.plant_create_or_edit.model

import common.model.Plant
import java.io.Serializable

/**
 * Passed between screens as Serializable, so every subtype and the Plant it carries must stay
 * serializable.
 */
internal sealed class PlantCreateOrEditAction : Serializable {

    internal object Create : PlantCreateOrEditAction()

    internal data class Edit(
        val `_plant`: Plant
    ) : PlantCreateOrEditAction()

    val plant: Plant?
        get() = when (this) {
            Create -> null
            is Edit -> `_plant`
        }
}
