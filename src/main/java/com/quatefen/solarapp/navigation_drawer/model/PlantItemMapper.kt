/*
 * Converts a page of plants into a page of PlantItems, copying the next-page flag and cursor
 * unchanged. Each item whose plant id equals the given plant's id is marked as selected.
 */
package com.quatefen.solarapp.navigation_drawer.model

import common.model.Plant
import common.model.paging.PagedModel

object PlantItemMapper {

    private fun fromPlant(plant: Plant, selected: Boolean = false) : PlantItem {
        return PlantItem(
            plant = plant,
            selected
        )
    }

    /**
     * Every plant whose id equals the given id is marked, so duplicate ids would mark several
     * rows.
     */
    private fun fromPlantList(list: List<Plant>, id: String? = null) = list.map { fromPlant(it, it.id == id) }

    fun fromPagedPlantList(from: PagedModel<Plant>, plant: Plant? = null) = PagedModel(
        data = fromPlantList(from.data, plant?.id),
        hasNextPage = from.hasNextPage,
        nextPageCursor = from.nextPageCursor
    )
}
