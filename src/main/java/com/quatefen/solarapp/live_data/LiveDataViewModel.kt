/*
 * Loads live data for the selected plant and works out which of its web inverters can be shown.
 * loadLiveData writes Loading, then Success or Error, into a private flow, while the plant's
 * remote accesses are queried again whenever the selected plant changes. These two streams are
 * combined into the inverter list, and that list is combined with the live data into one
 * LiveDataState. state emits nothing until a plant is selected and its remote accesses arrive.
 */
package com.quatefen.solarapp.live_data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.core.extension.asyncMap
import app.core.plant.PlantsCache
import app.core.state.UiState
import com.quatefen.solarapp.live_data.model.WebInverterItem
import com.quatefen.solarpp.data.domain.remoteAccess.repository.RemoteAccessRepository
import com.quatefen.solarapp.live_data.model.WebInverterItemMapper
import common.liveData.LiveDataRepository
import common.liveData.model.PlantLiveData
import common.liveData.model.WebInverter
import common.model.Plant
import common.remoteAccess.model.RemoteAccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn

@HiltViewModel
class LiveDataViewModel @Inject constructor(
    private val liveDataRepository: LiveDataRepository,
    private val remoteAccessRepository: RemoteAccessRepository,
    plantsCache: PlantsCache
) : ViewModel() {

    val plantState: StateFlow<Plant?> = plantsCache.selectedPlantState

    private val plantLiveData = MutableStateFlow<UiState<PlantLiveData>>(UiState.Initial)

    /**
     * flatMapLatest drops the previous plant's query when the selection changes, and null
     * selections are skipped.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val remoteAccess: Flow<List<RemoteAccess>> = plantState.filterNotNull().flatMapLatest { plant ->
        remoteAccessRepository.getPlantRemoteAccess(plantId = plant.id)
    }.flowOn(Dispatchers.IO)

    private val activeWebInverters = combine(
        plantLiveData,
        remoteAccess
    ) { plantLiveDataState, remoteAccess ->
        if (plantLiveDataState is UiState.Loading) UiState.Loading
        else {
            val inverters = plantLiveDataState.dataOrNull?.webInverters
            UiState.Success(filterActiveWebInverters(inverters, remoteAccess))
        }
    }.flowOn(Dispatchers.IO)

    val state = combine(
        plantLiveData,
        activeWebInverters
    ) { plantLiveData, webInverter ->
        LiveDataState(
            plantLiveData = plantLiveData,
            webInverters = webInverter
        )
    }.flowOn(Dispatchers.IO)

    private suspend fun filterActiveWebInverters(
        webInverters: List<WebInverter>?,
        remoteAccesses: List<RemoteAccess>
    ): List<WebInverterItem> {
        // Each inverter is first mapped on its own. If that gives null, it is mapped from the
        // first remote access whose dataSourceId equals the inverter id, and inverters that are
        // still null are dropped. Null input gives an empty list.
        return webInverters?.asyncMap { webInverter ->
            WebInverterItemMapper.map(webInverter)
                ?: WebInverterItemMapper.map(
                    remoteAccess = remoteAccesses.firstOrNull { it.dataSourceId == webInverter.id },
                    isKsem = webInverter.isKsem
                )
        }?.filterNotNull() ?: emptyList()
    }

    fun loadLiveData(plant: Plant?) {
        if (plant == null) return

        // Loading is set before launching, so observers, including the inverter list, switch to
        // Loading at once.
        plantLiveData.value = UiState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            val liveData = liveDataRepository.getLiveData(plant)

            // A null result from the repository becomes Error; any non-null result becomes
            // Success.
            plantLiveData.value = if (liveData == null) UiState.Error
            else UiState.Success(data = liveData)
        }
    }

    /**
     * Reloads for whatever plant is currently selected; it does nothing while none is selected.
     */
    fun refreshLiveData() = loadLiveData(plantState.value)

}
