/*
 * Builds the paged list of plant items for a plant list screen, each enriched with inverter count,
 * summed installed power, battery state and distinct power ids. A combined flow of cached plants,
 * search results and a mode flag calls getData on every emission. getData first publishes the
 * plain items, then looks up inverters for each plant concurrently and publishes the finished
 * list. loadPlants and loadMorePlants load from search or from the cache depending on the query
 * and set the mode flag, while reloadPlants refreshes the cached plants after clearing the shared
 * PlantInverters store, which holds inverter lists by plant id.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.core.extension.asyncMap
import app.core.plant.PlantsCache
import app.core.plant.PlantsState
import app.core.util.toPowerPeak

import com.quatefen.solarapp.android.adapter.LoadedPlantData
import com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.model.PlantProItem
import com.quatefen.solarapp.navigation_drawer.plants_list.LoadedPlants
import com.quatefen.solarapp.navigation_drawer.plants_list.LoadedPlantsState
import com.quatefen.solarapp.navigation_drawer.plants_list.PlantsSearch
import com.quatefen.solarapp.theme.R

import common.model.Plant
import common.model.paging.PagedModel
import common.model.plant.PlantFilterOption
import common.model.plant.PlantFilterProvider
import common.model.plant.PlantSortOption
import common.model.plant.PlantSortProvider
import common.model.history.BatteryState
import common.repository.InvertersRepository
import common.restApi.SortOperand

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import logger.Logger

@HiltViewModel
class PlantListProViewModel @Inject constructor(
     private val invertersRepository: InvertersRepository,
     private val plantsCache: PlantsCache,
     private val plantsSearch: PlantsSearch,
) : ViewModel() {

    companion object {
        /**
         * Multiplies the summed installedPower before toPowerPeak; inverters with 2 and 3 sum to
         * 5, which is passed on as 5000.
         */
        private const val POWER_WATTS_IN_KILOWATTS = 1_000
    }

    /**
     * Always replaced as a whole PagedModel, never changed in place, so collectors see each new
     * list.
     */
    private val _plantsData = MutableStateFlow<PagedModel<PlantProItem>>(PagedModel())
    val plantsData = _plantsData.asStateFlow()

    /**
     * Starts at AllPlants, so the first combined emission comes from the cache mode.
     */
    private val _loadedPlantsState = MutableStateFlow<LoadedPlants>(LoadedPlants.AllPlants)

    private val loadedPlantsState = _loadedPlantsState.asStateFlow()

    /**
     * combine emits only once all three sources have emitted, and again on any later change; both
     * state arguments are always Success.
     */
    private val loadedPlants = combine(
        plantsCache.plants,
        plantsSearch.searchPlants,
        loadedPlantsState
    ) { allPlants, searchPlants, loadedPlants ->
        LoadedPlantsState(
            allPlants,
            searchPlants,
            loadedPlants,
            PlantsState.Success,
            PlantsState.Success
        )
    }

    /**
     * Read only when loadPlants or loadMorePlants runs; changing it alone triggers no load.
     */
    var plantFilterOption: PlantFilterOption = PlantFilterOption.NameContains

    var siteSort = PlantSortProvider.createSort(PlantSortOption.Name.value, SortOperand.Asc)

    /**
     * The single running detail load, so that a newer call to getData can cancel the older one.
     */
    private var dataJob: Job? = null

    init {
        observePlants()
    }

    private fun getData(plants: PagedModel<Plant>, forceReload: Boolean = false) {
        dataJob?.cancel()
        dataJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                // Snapshot taken before pushPrimaryData overwrites the flow; its finished items
                // are reused below.
                val currentPlantData = _plantsData.value.data
                pushPrimaryData(plants, currentPlantData, forceReload)
                if (forceReload) {
                    // A forced reload empties the whole PlantInverters store once, before any
                    // plant not already loaded fetches its inverters again.
                    PlantInverters.clear()
                }
                // Plants are processed concurrently, and a plant with a finished item in the
                // snapshot is returned unchanged, whatever forceReload is.
                val plantsWithData = plants.data.asyncMap { plant ->
                    val currentPlant = currentPlantData.firstOrNull { it.plant.id == plant.id && !it.isLoading }
                    if (currentPlant != null) {
                        return@asyncMap currentPlant
                    }
                    // Fetches only when the store has nothing for this plant, so a plant whose
                    // fetch returned no inverters is fetched again on the next run.
                    if (PlantInverters.getPlantInverters(plant.id).isEmpty()) {
                        PlantInverters.setPlantInverters(
                            plant.id,
                            invertersRepository.getPlantInverters(plantId = plant.id.toLong())
                        )
                    }
                    // A plant without inverters becomes a finished item with no loadedPlantData.
                    if (PlantInverters.getPlantInverters(plant.id).isEmpty()) {
                        return@asyncMap PlantProItem(plant, isLoading = false)
                    }
                    val peak =
                        PlantInverters.getPlantInverters(plant.id)
                            .map { it.installedPower }
                            .sum()

                    // Counts every inverter, while the power ids below are made distinct; powerIds
                    // 7, 7 and 9 give a size of 3 and ids 7 and 9.
                    val size = PlantInverters.getPlantInverters(plant.id).size

                    PlantProItem(plant,
                        isLoading = false,
                        loadedPlantData =  LoadedPlantData(
                        size,
                        (peak * POWER_WATTS_IN_KILOWATTS).toPowerPeak(),
                        null,
                        R.color.grey,
                        batteryState = BatteryState.getState(PlantInverters.getPlantInverters(plant.id)),
                        invertersPowerIds = PlantInverters.getPlantInverters(plant.id).map {
                            it.powerId
                        }.distinct()
                    ), isPlantSelected = plantsCache.getSelectedPlant()?.id == plant.id
                    )
                }
                // Replaces the primary list in one step; each combine emission starts a new
                // getData, which cancels the run before it.
                _plantsData.value = PagedModel(plantsWithData, plants.hasNextPage, plants.nextPageCursor)
            } catch (e: Exception) {
                // Rethrown so a superseded run ends quietly instead of overwriting the newer list
                // with its fallback.
                if (e is CancellationException) throw e
                Logger.error(this.javaClass.simpleName, "Plant details load failed", e)
                // On failure, items still loading become finished items without data, and items
                // that had already finished stay as they were.
                _plantsData.value = PagedModel(
                    _plantsData.value.data.map {
                        if (it.isLoading) PlantProItem(
                            it.plant,
                            isLoading = false,
                            isPlantSelected = plantsCache.getSelectedPlant()?.id == it.plant.id
                        ) else it
                    },
                    plants.hasNextPage,
                    plants.nextPageCursor
                )
            }
        }
    }

    private fun observePlants() {
        // Collects for the ViewModel's lifetime; each emission only starts a job in getData, so
        // collection never waits for inverter loading.
        viewModelScope.launch(Dispatchers.IO) {
            loadedPlants
                .onEach {
                    getData(it.activePlants())
                }
                .collect()
        }
    }
    private fun pushPrimaryData(
        loadedData: PagedModel<Plant>,
        currentPlantsLoadedData: List<PlantProItem>,
        reloadInverters: Boolean
    ) {
        // Keeps any existing item with the same plant id, loading or not, so details already shown
        // stay visible while the new run works.
        _plantsData.value = PagedModel(
            loadedData.data.map { plant ->
                val loadedPlant = currentPlantsLoadedData
                    .firstOrNull { it.plant.id == plant.id }
                // Selection is computed only for new items; reused items keep the flag they were
                // built with.
                loadedPlant ?: PlantProItem(plant, isPlantSelected = plantsCache.getSelectedPlant()?.id == plant.id)
            },
            loadedData.hasNextPage,
            loadedData.nextPageCursor
        )
    }

    fun loadMorePlants(query: String) {
        viewModelScope.launch {
            val filter = PlantFilterProvider.createFilter(plantFilterOption.value, query)
            // A non-empty query loads from search and an empty one from the cache; the mode flag
            // changes only after the load call returns.
            if (query.isNotEmpty()) {
                plantsSearch.loadMorePlants(filter, siteSort)
                _loadedPlantsState.value = LoadedPlants.SearchPlants
            } else {
                plantsCache.loadMorePlants(filter, siteSort)
                _loadedPlantsState.value = LoadedPlants.AllPlants
            }
        }
    }

    fun loadPlants(query: String) {
        viewModelScope.launch {
            val filter = PlantFilterProvider.createFilter(plantFilterOption.value, query)
            if (query.isNotEmpty()) {
                plantsSearch.loadPlants(filter, siteSort)
                _loadedPlantsState.value = LoadedPlants.SearchPlants
            } else {
                plantsCache.loadPlants(filter, siteSort)
                _loadedPlantsState.value = LoadedPlants.AllPlants
            }
        }
    }

    fun reloadPlants() {
        // Always uses the cached plants' current value with forceReload set, even while search
        // mode is active.
        getData(plantsCache.plants.value, true)
    }
}
