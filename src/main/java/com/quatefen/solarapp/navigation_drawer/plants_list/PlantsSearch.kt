/*
 * Keeps a paged plant search result and its loading status in two StateFlows, exposed read-only.
 * loadPlants starts a fresh query, while loadMorePlants hands the current paged model to the
 * repository to fetch the next page, and does nothing once hasNextPage is false. The String
 * overloads turn a query into a name-contains filter with an ascending name sort and delegate to
 * the list versions. Both loaders switch to Dispatchers.IO, set the state to loading before the
 * repository call and to Success after it.
 */
package com.quatefen.solarapp.navigation_drawer.plants_list

import androidx.lifecycle.ViewModel

import app.core.AppSettings
import app.core.plant.PlantsState

import common.model.Plant
import common.model.paging.PagedModel
import common.model.plant.PlantFilterOption
import common.model.plant.PlantFilterProvider
import common.model.plant.PlantSortOption
import common.model.plant.PlantSortProvider
import common.repository.PlantsRepository
import common.restApi.SortOperand
import common.restApi.plant.PlantFilter
import common.restApi.plant.PlantSort

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PlantsSearch @Inject constructor(
    private val settings: AppSettings,
    private val plantsRepository: PlantsRepository
) : ViewModel() {
    /**
     * Starts as an empty PagedModel until the first load replaces it.
     */
    private val _searchPlants: MutableStateFlow<PagedModel<Plant>> = MutableStateFlow(PagedModel())
    val searchPlants: StateFlow<PagedModel<Plant>> = _searchPlants

    private val _searchState: MutableStateFlow<PlantsState> = MutableStateFlow(PlantsState.Success)
    val searchState: StateFlow<PlantsState> = _searchState

    /**
     * The query is not stored, so callers must pass the same query used in loadPlants to keep
     * paging the same results.
     */
    suspend fun loadMorePlants(searchQuery: String? = null) =
        loadMorePlants(
            PlantFilterProvider.createFilter(PlantFilterOption.NameContains.value, searchQuery),
            PlantSortProvider.createSort(PlantSortOption.Name.value, SortOperand.Asc)
        )

    suspend fun loadPlants(searchQuery: String? = null) =
        loadPlants(
            PlantFilterProvider.createFilter(PlantFilterOption.NameContains.value, searchQuery),
            PlantSortProvider.createSort(PlantSortOption.Name.value, SortOperand.Asc)
        )


    suspend fun loadMorePlants(filters: List<PlantFilter> = emptyList(), sortings: List<PlantSort> = emptyList()) = withContext(Dispatchers.IO) {
        val current = _searchPlants.value

        // Return if there is no next page
        if (!current.hasNextPage) {
            // Leaves both flows unchanged, so no loading state is emitted for an exhausted result.
            return@withContext
        }

        // Update state
        _searchState.value = PlantsState.LoadingMorePlants

        // Load more plants
        _searchPlants.value = plantsRepository.getPlants(
            currentPagedModel = current,
            pageSize = settings.maxPlantsResults,
            siteFilter = filters,
            siteSort = sortings,
            expansion = setOf()
        )

        // Update state
        _searchState.value = PlantsState.Success
    }

    /**
     * No currentPagedModel is passed, so the previous results are replaced by a new first page; if
     * getPlants throws, the state stays at Loading.
     */
    suspend fun loadPlants(filters: List<PlantFilter> = emptyList(), sortings: List<PlantSort> = emptyList()) = withContext(Dispatchers.IO) {
        // Update state
        _searchState.value = PlantsState.Loading

        // Load plants
        _searchPlants.value = plantsRepository.getPlants(
            pageSize = settings.maxPlantsResults,
            siteFilter = filters,
            siteSort = sortings,
            expansion = setOf()
        )

        // Update state
        _searchState.value = PlantsState.Success
    }
}
