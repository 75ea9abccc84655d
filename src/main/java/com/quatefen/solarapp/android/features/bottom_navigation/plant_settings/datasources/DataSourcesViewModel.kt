/*
 * Passes the repository's data-source list and error events to the UI and tracks whether creating
 * a data source is allowed for the selected plant. Nothing loads until observeSelectedPlant is
 * called. After that, each non-null selected plant first updates the permission state and then
 * fetches that plant's data sources. Refresh and removal also run on the IO dispatcher, and their
 * results come back only through the repository's state flow.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.core.datasource.DataSourcesRepository
import app.core.datasource.model.DataSourceItem
import app.core.plant.PlantsCache
import app.core.state.PermissionUiState
import app.core.state.UiState

import common.api.response.ApiResponseError
import common.model.DevicePermissionResolver
import common.model.Plant

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class DataSourcesViewModel @Inject constructor(
    private val dataSourcesRepository: DataSourcesRepository,
    private val plantsCache: PlantsCache,
    private val devicePermissionResolver: DevicePermissionResolver
) : ViewModel() {

    /**
     * Read-only views of the repository's flows. The ViewModel keeps no copy of the list, so every
     * repository update reaches its collectors directly.
     */
    val state: StateFlow<UiState<List<DataSourceItem>>> =
        dataSourcesRepository.state.asStateFlow()

    val errorEvent: SharedFlow<ApiResponseError> =
        dataSourcesRepository.errorEvent.asSharedFlow()

    /**
     * Stays Initial until the first non-null plant arrives.
     */
    private val _permissionUiState = MutableStateFlow<PermissionUiState>(PermissionUiState.Initial)
    val permissionUiState = _permissionUiState.asStateFlow()

    fun observeSelectedPlant() {
        viewModelScope.launch(Dispatchers.IO) {
            // Null selections are skipped, so the previous permission and list stay as they were.
            plantsCache.selectedPlantDetails.onEach { plant ->
                plant ?: return@onEach

                getPermissions(plant)

                dataSourcesRepository.getDataSources(plant.id)
            }.collect()
        }
    }

    fun refreshDataSources() {
        viewModelScope.launch(Dispatchers.IO) {
            // Clearing comes before the reload, so stale items are dropped first. The call passes
            // no plant id, so the repository decides which plant to load.
            dataSourcesRepository.clear()
            dataSourcesRepository.getDataSources()
        }
    }

    private fun getPermissions(plant: Plant) {
        // Replaces the previous value, so it always matches the most recent non-null plant.
        _permissionUiState.value = PermissionUiState.CanCreate(devicePermissionResolver.canCreate(plant))
    }

    fun removeDataSource(dataSourceItem: DataSourceItem) {
        viewModelScope.launch(Dispatchers.IO) {
            dataSourcesRepository.removeDataSource(dataSourceItem)
        }
    }
}
