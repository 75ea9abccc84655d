/*
 * Loads the data sources of a plant and publishes them as UI state, with failures also emitted as
 * one-off error events. A load sets Loading, fetches plant details with custom properties, devices
 * and permissions expanded, maps the plant into DataSourceItem rows, then sets Success or Error.
 * Removal checks a data source out and, on success, clears the plants repository and reloads.
 */
package app.core.datasource

import app.core.AppSettings
import app.core.datasource.model.DataSourceItem
import app.core.datasource.model.DataSourceItemMapper
import app.core.state.UiState
import common.api.response.ApiResponse
import common.api.response.ApiResponseError
import common.model.DevicePermissionResolver
import common.model.Plant
import common.repository.DataSourceRepository
import common.repository.PlantsRepository
import common.restApi.plant.PlantExpansion
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class DataSourcesRepository(
    private val plantsRepository: PlantsRepository,
    private val dataSourceRepository: DataSourceRepository,
    private val appSettings: AppSettings,
    private val devicePermissionResolver: DevicePermissionResolver,
) {
    /**
     * Starts as an empty Success, so observers see an empty list before the first load.
     */
    val state = MutableStateFlow<UiState<List<DataSourceItem>>>(UiState.Success(emptyList()))
    val errorEvent = MutableSharedFlow<ApiResponseError>()

    suspend fun getDataSources() {
        getDataSources(lastSelectedPlantId = appSettings.lastSelectedPlantId)
    }

    suspend fun getDataSources(lastSelectedPlantId: String?) {
        // A missing or non-numeric id such as "abc" returns silently, leaving the state untouched
        // and emitting no error.
        val plantId = lastSelectedPlantId?.toLongOrNull() ?: return

        setState(UiState.Loading)

        plantsRepository.getPlantDetails(
            plantId,
            setOf(
                PlantExpansion.CUSTOM_PROPERTIES,
                PlantExpansion.DEVICES,
                PlantExpansion.PLANT_PERMISSIONS,
            )
        ).let {
            // A successful response with null data becomes an empty list, so Success always
            // carries a list; failures pass through unchanged.
            when (it) {
                is ApiResponse.Success -> ApiResponse.success<List<DataSourceItem>>(it.data?.let { mapDataSources(it) }
                    ?: emptyList())

                is ApiResponse.Failure -> it
            }
        }.run {
            handleResponse(this)
        }
    }

    private suspend fun handleResponse(response: ApiResponse<List<DataSourceItem>>) {
        when (response) {
            is ApiResponse.Success -> {
                clear()
                setState(UiState.Success(response.data))
            }

            is ApiResponse.Failure -> {
                // On failure the state is set to Error; only the first error is emitted, and none
                // when the error list is empty.
                setState(UiState.Error)
                response.errors.firstOrNull()?.let {
                    errorEvent.emit(it)
                }
            }
        }
    }

    private fun setState(state: UiState<List<DataSourceItem>>) {
        this.state.value = state
    }

    fun clear() {
        plantsRepository.clear()
    }

    fun mapDataSources(plant: Plant): List<DataSourceItem> =
        DataSourceItemMapper.map(
            list = plant.dataSources,
            plant = plant,
            devicePermissionResolver = devicePermissionResolver
        )

    suspend fun removeDataSource(item: DataSourceItem) {
        // Items without a data source or id are ignored without touching the state.
        val id = item.dataSource?.id ?: return

        setState(UiState.Loading)

        when (val dataSourceResponse = dataSourceRepository.checkoutDataSource(id)) {
            is ApiResponse.Success -> {
                clear()
                // The reload uses the plant id stored in AppSettings, not the plant the item came
                // from, and sets Loading again before the new result.
                getDataSources()
            }

            is ApiResponse.Failure -> {
                // Like a failed load, a failed removal sets the Error state, but it emits no event.
                setState(UiState.Error)
            }
        }
    }
}
