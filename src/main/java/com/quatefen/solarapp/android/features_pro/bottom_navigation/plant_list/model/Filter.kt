/*
 * Narrows a PlantProItem list by inverter, then by battery state, then sorts and orients it. The
 * three settings are mutable, so one Filter can be changed and applied again. Each call builds new
 * lists rather than editing the input.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.model

import com.quatefen.solarapp.android.adapter.LoadedPlantData
import com.quatefen.solarapp.android.widget.SortSelection
import common.model.history.BatteryState

class Filter(
    var inverterFilter: InverterFilter,
    var batteryFilter: BatteryFilter,
    var sortSelection: SortSelection
) {
    fun filter(list: List<PlantProItem>): List<PlantProItem> {
        var newList = list
        // Binds the property to a local val so the InverterType branch can smart-cast it and read
        // powerId.
        when (val inverterFilter = inverterFilter){
            is InverterFilter.All -> {}
            is InverterFilter.InverterType -> {
                newList = newList.filter {
                    // Comparing with true drops plants whose loaded data or id list is null.
                    it.loadedPlantData?.invertersPowerIds?.contains(inverterFilter.powerId) == true
                }
            }
        }

        // Any choice but All also drops plants with no loaded data, because null never equals a
        // BatteryState.
        when (batteryFilter){
            BatteryFilter.All -> {}
            BatteryFilter.NotPossible -> {
                newList = newList.filter {
                    it.loadedPlantData?.batteryState == BatteryState.NotSupported
                }
            }
            BatteryFilter.Possible -> {
                newList = newList.filter {
                    it.loadedPlantData?.batteryState == BatteryState.Supported
                }
            }
            BatteryFilter.Available -> {
                newList = newList.filter {
                    it.loadedPlantData?.batteryState == BatteryState.Installed
                }
            }
        }

        var sortedList = when (sortSelection.sortType) {
            SortType.PlantName -> newList.sortedBy { it.plant.name }
            // sortedBy places null keys first, so plants without loaded data lead in ascending
            // order.
            SortType.LastEvent -> newList.sortedBy { it.loadedPlantData?.lastEvent }
            SortType.InvertersCount -> newList.sortedBy { it.loadedPlantData?.invertersCount }
        }

        sortedList = when (sortSelection.sort){
            Sort.Ascending -> sortedList
            // Reversing also flips the order of ties and moves null keys to the end.
            Sort.Descending -> sortedList.reversed()
        }

        return sortedList
    }
}
