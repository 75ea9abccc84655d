/*
 * Key that Filter.filter sorts plants by: name, last event or inverter count.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.model

enum class SortType {
    PlantName, LastEvent, InvertersCount
}
