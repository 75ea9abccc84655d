/*
 * Loads the data sources attached to one device from the repository, filtered by the current
 * status option and ordered by the current sort, and publishes them as list-row items through a
 * state flow. Callers set filterOption or call setSort first and then call loadDatasources, which
 * reads those fields when its coroutine runs and replaces the whole published list.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.home

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.extension.toQuatefenDeviceId
import common.model.datasource.DataSourceSortOption
import common.model.datasource.DataSourceStatusOption
import common.model.datasource.DatasourceSortProvider
import common.model.datasource.DatasourceStatusProvider
import common.model.paging.PagedModel
import common.repository.DataSourceRepository
import common.restApi.SortOperand
import common.restApi.device.DeviceSort
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logger.Logger

@HiltViewModel
class DatasourceListProViewModel @Inject constructor(
    private val context: Context,
    private val datasourceRepository: DataSourceRepository
) : ViewModel() {

    /**
     * Starts as an empty PagedModel, so observers see an empty list before the first load
     * finishes.
     */
    private val _datasources = MutableStateFlow<PagedModel<DatasourceProItem>>(PagedModel())
    val datasources: StateFlow<PagedModel<DatasourceProItem>> = _datasources.asStateFlow()

    var filterOption: DataSourceStatusOption = DataSourceStatusOption.Active
    var sortOption: DataSourceSortOption? = DataSourceSortOption.LastContact
    /**
     * The default order is last contact ascending; setSort only swaps this list and does not
     * reload, so a new order appears on the next loadDatasources call.
     */
    private var sort: List<DeviceSort> =
        DatasourceSortProvider.createSort(DataSourceSortOption.LastContact.value, SortOperand.Asc)

    fun setSort(dataSourceSort: List<DeviceSort>) {
        sort = dataSourceSort
    }

    fun loadDatasources(deviceId: String) {
        // Each call launches its own coroutine, so calls made close together can finish in any
        // order and the last one to finish sets the value.
        viewModelScope.launch {
            try {
                // An empty device id clears the list and skips the repository call.
                if (deviceId.isEmpty()) {
                    _datasources.value = PagedModel()
                    return@launch
                }

                val response = datasourceRepository.getDataSources(
                    id = deviceId.toQuatefenDeviceId(),
                    status = DatasourceStatusProvider.createSort(filterOption.value.name),
                    sort = sort
                )

                // A null or empty response also clears the list, so rows from an earlier load do
                // not stay on screen.
                if (response.isNullOrEmpty()) {
                    _datasources.value = PagedModel()
                } else {
                    val items = response.map { DatasourceProItem(context, it) }
                    _datasources.value = PagedModel(items, false, null)
                }
            } catch (e: Exception) {
                // Errors are only logged, and the flow keeps whatever value it held before the
                // call.
                Logger.e(this::class.java.simpleName, e.message.toString())
            }
        }
    }
}
