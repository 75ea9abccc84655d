/*
 * Bundles one plant with the id, texts and optional loaded data that a list row shows.
 */
package com.quatefen.solarapp.android.adapter

import common.model.Plant

data class PlantViewData(
    val plant: Plant,
    val plantId: String,
    val name: String,
    val address: String,
    val owner: String,
    val loadedData: LoadedPlantData?
)
