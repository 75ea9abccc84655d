/*
 * Loads one data source's details and publishes each step as a DatasourceDetails state.
 * getDataSource emits Loading, then fetches the source, then its plant if the source names one,
 * and then checks its local IP before emitting Success. Any exception emits Failure instead.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.home

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.core.util.ConnectivityResolver

import common.remoteAccess.model.ProtocolType
import common.repository.DataSourceRepository
import common.repository.PlantsRepository
import common.restApi.plant.PlantExpansion

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import logger.Logger

@HiltViewModel
class DatasourceDetailsViewModel @Inject constructor(
    private val datasourceRepository: DataSourceRepository,
    private val plantsRepository: PlantsRepository
) : ViewModel() {

    /**
     * Null until the first getDataSource call. It is exposed read-only, and new collectors get the
     * latest state.
     */
    private val _datasource = MutableStateFlow<DatasourceDetails?>(null)
    val datasource = _datasource.asSharedFlow()

    /**
     * An empty host counts as unreachable without any network check.
     */
    private suspend fun getIsReachable(host: String) = when {
            host.isEmpty() -> {
                false
            }
            else -> {
                ConnectivityResolver.isHostReachable(host)
            }
        }

    fun getDataSource(deviceId: String) {
        viewModelScope.launch {
            _datasource.value = DatasourceDetails.Loading

            try {
                // A non-numeric deviceId makes toLong throw, which is caught below as Failure. A
                // null source ends the coroutine early with Failure.
                val source = datasourceRepository.getDataSourceDetails(deviceId.toLong()) ?: run {
                    _datasource.value = DatasourceDetails.Failure
                    return@launch
                }

                // fetch plant details associated with selected data source
                val plantId = source.plantId
                // With no plantId the plant request is skipped, and Success carries a null plant.
                val plant = if (plantId != null) {
                    plantsRepository.getPlantDetails(
                        plantId.toLong(),
                        setOf(
                            PlantExpansion.CUSTOM_PROPERTIES,
                            PlantExpansion.DEVICES,
                            PlantExpansion.PLANT_PERMISSIONS
                        )
                    ).dataOrNull
                } else null

                // Reachability is false when the source has no local IP. Otherwise the IP is
                // checked with the IP protocol prefix in front of it.
                _datasource.value = DatasourceDetails.Success(
                    source,
                    plant,
                    source.getDeviceLocalIp()?.ip?.let { ip -> getIsReachable(host = "${ProtocolType.IP.prefix}${ip}") } ?: false
                )
            } catch (e: Exception) {
                Logger.e(this::class.java.simpleName, e.message.toString())
                _datasource.value = DatasourceDetails.Failure
            }
        }
    }
}
