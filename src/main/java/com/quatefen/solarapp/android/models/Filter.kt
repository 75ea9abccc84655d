/*
 * Narrows and orders plant view data using three mutable settings: an inverter filter, a battery
 * filter and a sort selection. Entries without loaded data are dropped first, so later steps can
 * dereference it with !!; sorting follows filtering, and descending order reverses the ascending
 * result.
 */
package com.quatefen.solarapp.android.models

import com.quatefen.solarapp.android.adapter.PlantViewData
import com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.model.Sort
import com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.model.SortType
import com.quatefen.solarapp.android.widget.SortSelection
import common.model.history.BatteryState

class Filter(
    var inverterFilter: InverterFilter,
    var batteryFilter: BatteryFilter,
    var sortSelection: SortSelection
) {

    /**
     * An empty input, or one where no entry has loaded data, yields an empty list.
     */
    fun filter(list: List<PlantViewData>): List<PlantViewData> {
        // First drop all entries without loaded data
        var filtered = list.filter { it.loadedData != null }
        // Filter now by inverter filter
        filtered = when (val inverterFilter = inverterFilter) {
            is InverterFilter.All -> filtered
            is InverterFilter.InverterType -> filtered.filter { it.loadedData!!.invertersPowerIds.contains(inverterFilter.powerId) }
        }
        // Filter now by battery filter
        filtered = when (batteryFilter) {
            // Each choice other than All maps to exactly one BatteryState and keeps only the
            // plants that match it.
            BatteryFilter.All -> filtered
            BatteryFilter.NotPossible -> filtered.filter { it.loadedData!!.batteryState == BatteryState.NotSupported }
            BatteryFilter.Possible -> filtered.filter { it.loadedData!!.batteryState == BatteryState.Supported }
            BatteryFilter.Available -> filtered.filter { it.loadedData!!.batteryState == BatteryState.Installed }
        }
        // Now let's sort
        val sorted = when(sortSelection.sortType) {
            SortType.PlantName -> filtered.sortedBy { it.name }
            SortType.LastEvent -> filtered.sortedBy { it.loadedData!!.lastEvent }
            SortType.InvertersCount -> filtered.sortedBy { it.loadedData!!.invertersCount }
        }
        // sortedBy is stable, so reversing also flips entries with equal keys; two plants with the
        // same name swap places under Descending.
        return when (sortSelection.sort) {
            Sort.Ascending -> sorted
            Sort.Descending -> sorted.reversed()
        }
    }

}
