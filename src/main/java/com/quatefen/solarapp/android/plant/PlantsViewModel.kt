/*
 * Exposes the plant list, the search results and the selected plant to the UI, all backed by an
 * injected PlantsCache and PlantsSearch. An empty query sends loading and paging to the cache, and
 * any other query goes to the search. Each call records which source is active. loadedPlants
 * merges both sources, their states and that marker into one LoadedPlantsState.
 */
package com.quatefen.solarapp.android.plant

import androidx.lifecycle.viewModelScope
import app.core.helper.BaseAVM
import app.core.plant.PlantsCache
import app.core.plant.PlantsState
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.navigation_drawer.plants_list.LoadedPlants
import com.quatefen.solarapp.navigation_drawer.plants_list.LoadedPlantsState
import com.quatefen.solarapp.navigation_drawer.plants_list.PlantsSearch
import common.model.Plant
import common.model.paging.PagedModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class PlantsViewModel(
    app: App
) : BaseAVM(app) {

    @Inject
    lateinit var plantsCache: PlantsCache

    @Inject
    lateinit var plantsSearch: PlantsSearch

    /**
     * Marks which source the UI should show, and starts on the full list.
     */
    private val _loadedPlantsState = MutableStateFlow(LoadedPlants.AllPlants)

    val plants: StateFlow<PagedModel<Plant>>
    val plantsState: StateFlow<PlantsState>
    val searchState: StateFlow<PlantsState> get() = plantsSearch.searchState
    val selectedPlantState: StateFlow<Plant?>
    val selectedPlant: Plant? get() = plantsCache.getSelectedPlant()
    val loadedPlantsState = _loadedPlantsState.asStateFlow()
    val loadedPlants: Flow<LoadedPlantsState>

    init {
        // Injection has to run first, because the lateinit fields are read right after it and
        // would throw if unset.
        app.appComponent.inject(this)
        plants = plantsCache.plants
        plantsState = plantsCache.plantsState
        selectedPlantState = plantsCache.selectedPlantState

        // combine emits only after all five flows have emitted once, then again on any change, so
        // the UI always gets one consistent snapshot.
        loadedPlants =
            combine(
                plantsCache.plants,
                plantsSearch.searchPlants,
                loadedPlantsState,
                plantsState,
                searchState
            ) { plants, searchPlant, loadedPlants, plantsState, searchState ->
                LoadedPlantsState(plants, searchPlant, loadedPlants, plantsState, searchState)
            }
    }

    fun loadInitialPlants() {
        viewModelScope.launch(Dispatchers.IO) {
            plantsCache.loadInitialPlants()
        }
    }

    /**
     * An empty query reloads the cache with a null query and switches back to AllPlants. The
     * marker changes only after the load call returns.
     */
    fun loadPlants(query: String) {
        viewModelScope.launch {
            if (query.isNotEmpty()) {
                plantsSearch.loadPlants(query)
                _loadedPlantsState.value = LoadedPlants.SearchPlants
            } else {
                plantsCache.loadPlants(null)
                _loadedPlantsState.value = LoadedPlants.AllPlants
            }
        }
    }

    /**
     * Uses the same routing as loadPlants, so paging follows whichever source the current query
     * selects.
     */
    fun loadMorePlants(query: String) {
        viewModelScope.launch {
            if(query.isNotEmpty()) {
                plantsSearch.loadMorePlants(query)
                _loadedPlantsState.value = LoadedPlants.SearchPlants
            } else {
                plantsCache.loadMorePlants(null)
                _loadedPlantsState.value = LoadedPlants.AllPlants
            }
        }
    }

    fun onPlantSelected(plant: Plant?) {
        plantsCache.selectPlant(plant)
    }
}
