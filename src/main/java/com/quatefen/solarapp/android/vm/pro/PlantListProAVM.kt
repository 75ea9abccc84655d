/*
 * Loads a list of plants for display in two stages and lets the screen filter and sort them
 * without fetching again. getData first posts placeholder rows with no loaded data. Then, on an IO
 * coroutine, it fetches each plant's inverters and latest event to build full rows and posts a
 * second Success marked fully loaded. It posts an Error instead if an inverter fetch returns null
 * or anything throws. allPlantsData keeps the unfiltered rows of the latest stage, and the filter
 * and sort methods change the shared filter and re-post it applied to those rows.
 */
package com.quatefen.solarapp.android.vm.pro

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.extension.error
import app.core.helper.BaseAVM
import app.core.util.DataResponse
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.LoadedPlantData
import com.quatefen.solarapp.android.adapter.PlantViewData
import com.quatefen.solarapp.android.controllers.getColor
import com.quatefen.solarapp.android.data.getNetworkError
import com.quatefen.solarapp.android.models.BatteryFilter
import com.quatefen.solarapp.android.models.Filter
import com.quatefen.solarapp.android.models.InverterFilter
import com.quatefen.solarapp.android.util.toPowerPeak
import com.quatefen.solarapp.android.widget.SortSelection
import com.quatefen.solarapp.android.widget.YieldStaticData
import common.model.Plant
import common.model.history.BatteryState
import common.repository.EventsRepository
import common.repository.InvertersRepository
import common.repository.YieldRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class PlantListProAVM(app: App) : BaseAVM(app) {
    private val TAG = PlantListProAVM::class.java.simpleName

    @Inject
    lateinit var repository: YieldRepository

    @Inject
    lateinit var invertersRepository: InvertersRepository

    @Inject
    lateinit var eventsRepository: EventsRepository

    private val _plantsData = MutableLiveData<DataResponse<PlantListData>>()
    val plantsData: LiveData<DataResponse<PlantListData>> get() = _plantsData
    /**
     * Unfiltered rows behind the posted list; updatePlants and getAvailableInverterFilters read
     * it, so each stage assigns it before posting.
     */
    private var allPlantsData = listOf<PlantViewData>()
    val filter = Filter(InverterFilter.All, BatteryFilter.All, SortSelection.default)

    init {
        app.appComponent.inject(this)
    }

    fun reload(plants: List<Plant>) {
        getData(plants)
    }

    fun getData(plants: List<Plant>) {
        launch(Dispatchers.IO) {
            try {
                pushPrimaryData(plants)

                val plantsViewData = plants.map { plant ->
                    val inverters = invertersRepository.getPlantInverters(plant.id.toLong())
                    // A null inverter list ends the whole load: the placeholder Success already
                    // posted is replaced by an Error, and no later plants are fetched.
                    if (inverters == null) {
                        _plantsData.postValue(DataResponse.Error(getNetworkError()))
                        return@launch
                    }
                    val event = eventsRepository.getLatestPlantEvent(plant.id)
                    // installedPower is summed as kW and scaled to watts, e.g. inverters of 3 and
                    // 5 give 8, passed on as 8000.
                    val powerKw = inverters.sumOf { it.installedPower }
                    val data = LoadedPlantData(
                        invertersCount = inverters.size,
                        peakPowerW = toPowerPeak(powerKw * 1000),
                        lastErrorDate = event?.timestamp,
                        iconColor = event?.severity?.getColor() ?: R.color.grey,
                        batteryState = BatteryState.getState(inverters),
                        invertersPowerIds = inverters.map { inverter -> inverter.powerId }.distinct()
                    )
                    PlantViewData(
                        plant,
                        plant.id,
                        plant.name,
                        plant.address,
                        plant.owner,
                        data
                    )
                }

                // Plants still without loaded data count as zero inverters.
                val invertersCount = plantsViewData.sumOf { it.loadedData?.invertersCount ?: 0 }

                YieldStaticData(
                    inverters = invertersCount,
                    plants = plants.size,
                    storages = plantsViewData.count { it.loadedData?.batteryState == BatteryState.Installed })

                // Assigned before posting so a filter change made right after the post works on
                // the full rows.
                allPlantsData = plantsViewData
                _plantsData.postValue(
                    DataResponse.Success(
                        PlantListData(
                            plantsViewData,
                            true
                        )
                    ))
            } catch (e: Exception) {
                // Any exception from the repositories also replaces the placeholder list with an
                // Error.
                error(this, e)
                _plantsData.postValue(DataResponse.Error(getNetworkError()))
            }
        }
    }

    private fun pushPrimaryData(plants: List<Plant>) {
        // The progress flag wraps only the building of placeholder rows, not the network fetches
        // that follow.
        showProgress(true)

        val primaryData = plants.map { plant ->
            PlantViewData(
                plant,
                plant.id,
                plant.name,
                plant.address,
                plant.owner,
                null
            )
        }

        allPlantsData = primaryData
        // isFullyLoaded false lets observers tell this placeholder list from the final one.
        _plantsData.postValue(
            DataResponse.Success(
                PlantListData(
                    primaryData,
                    false
                )
            )
        )
        showProgress(false)
    }

    fun sort(sortSelection: SortSelection) {
        // An unchanged selection is ignored, so nothing is re-posted.
        if (sortSelection != filter.sortSelection) {
            filter.sortSelection = sortSelection
            updatePlants()
        }
    }

    fun filterByInverter(filter: InverterFilter) {
        if (filter != this@PlantListProAVM.filter.inverterFilter) {
            this@PlantListProAVM.filter.inverterFilter = filter
            updatePlants()
        }
    }

    fun filterByBattery(filter: BatteryFilter) {
        if (filter != this@PlantListProAVM.filter.batteryFilter) {
            this@PlantListProAVM.filter.batteryFilter = filter
            updatePlants()
        }
    }

    /**
     * Only the two filters are reset; the sort selection is kept.
     */
    fun clearFilter() {
        filter.inverterFilter = InverterFilter.All
        filter.batteryFilter = BatteryFilter.All
        updatePlants()
    }

    private fun updatePlants() {
        // Reapplies the filter to the latest Success and keeps its isFullyLoaded flag. If there is
        // no Success yet, the new filter is stored but nothing is posted. Setting value directly
        // requires the main thread, so the sort and filter methods must be called there.
        val value = (plantsData.value as? DataResponse.Success)?.value
        if (value == null) {
            Log.w(TAG, "There is no plants to update.")
            return
        }

        // With no Success yet, the new filter is stored but nothing is posted.
        _plantsData.value = DataResponse.Success(
            PlantListData(filter.filter(allPlantsData), value.isFullyLoaded)
        )
    }

    fun getAvailableInverterFilters(): List<InverterFilter> {
        // A plant still in its placeholder state (loadedData null until getData has finished the
        // full load) offers no inverter type.
        val filtersIds = allPlantsData
            .flatMap { it.loadedData?.invertersPowerIds.orEmpty() }.distinct()
        // Keeps only the known filters whose powerId occurs among the loaded inverters, in the
        // order of InverterFilter.filters.
        val filters = InverterFilter.filters
            .filterTo(mutableListOf<InverterFilter>()) { filtersIds.contains(it.powerId) }
        // All is always first, even when no inverter type is found.
        filters.add(0, InverterFilter.All)
        return filters
    }

    fun onPause() {
        // Cancels running loads but keeps the scope usable, so a later getData can still launch.
        coroutineContext.cancelChildren()
    }
}
