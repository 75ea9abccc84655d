/*
 * Holds the full and search paged plant lists, each with its own state, plus which list is active.
 */
package com.quatefen.solarapp.navigation_drawer.plants_list

import app.core.plant.PlantsState
import common.model.Plant
import common.model.paging.PagedModel

data class LoadedPlantsState(
    val plants: PagedModel<Plant>,
    val searchPlants: PagedModel<Plant>,
    val loadedPlantsState: LoadedPlants,
    val plantsState: PlantsState,
    val searchState: PlantsState
) {

    /**
     * Every value except AllPlants returns searchPlants.
     */
    fun activePlants(): PagedModel<Plant> =
        if (loadedPlantsState == LoadedPlants.AllPlants) plants else searchPlants

}
