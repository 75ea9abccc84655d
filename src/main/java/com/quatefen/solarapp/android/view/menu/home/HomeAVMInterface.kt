/*
 * Describes what a home view model offers the fragments: plant data as LiveData wrapped in
 * DataResponse, plus calls that load, reload or clear it for a plant.
 */
package com.quatefen.solarapp.android.view.menu.home

import androidx.lifecycle.LiveData

import app.core.util.DataResponse

import common.model.Plant
import common.model.aggregated.PlantData

interface HomeAVMInterface {
    val data: LiveData<DataResponse<MutableList<PlantData>?>>
    fun openGenerationOnLoad(): Boolean
    val isDetailedView: Boolean
    fun reloadData(plant: Plant, expanded: Boolean)
    fun clear()
    fun loadAll(plant: Plant)
    fun loadPrimary(plant: Plant)
}
