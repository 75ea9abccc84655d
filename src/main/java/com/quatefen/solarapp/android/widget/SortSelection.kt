/*
 * Pairs a plant-list sort type with a sort direction as one Serializable value, with a default
 * that sorts by plant name ascending.
 */
package com.quatefen.solarapp.android.widget

import com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.model.Sort
import com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.model.SortType

import java.io.Serializable

data class SortSelection(val sortType: SortType, val sort: Sort) : Serializable {
    companion object {
        val default = SortSelection(SortType.PlantName, Sort.Ascending)
    }
}
