/*
 * Wraps PlantUser models as PlantUserItem rows; a null list maps to null.
 */
package com.quatefen.solarapp.plant_users.model

import common.model.plant.PlantUser

internal object PlantUserItemMapper {

    fun map(from: PlantUser) = PlantUserItem(from)

    fun map(from: List<PlantUser>?) = from?.map {
        map(it)
    }
}
