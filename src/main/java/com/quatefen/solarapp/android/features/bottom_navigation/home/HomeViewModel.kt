/*
 * Backs the home screen by merging a loading flag, the plant data controller's data and the ksem
 * use case's state into one HomeState flow, while history and inverter flows come straight from
 * their controllers. Each load runs on the IO dispatcher in viewModelScope and raises the loading
 * flag around the plant data request. Only when that request succeeds does it follow with a
 * history load for NORMAL or an inverter load for PRO_DETAILS.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppSettings
import app.core.plant.PlantsCache
import app.core.util.DataResponse
import com.quatefen.solarapp.android.features.bottom_navigation.history.HistoryController
import com.quatefen.solarapp.android.features.bottom_navigation.home.controllers.InvertersController
import com.quatefen.solarapp.android.features.bottom_navigation.home.controllers.PlantDataController
import com.quatefen.solarapp.android.features.bottom_navigation.home.ksem.HomeKsemUseCase
import com.quatefen.solarapp.android.features.bottom_navigation.home.model.HomeState
import com.quatefen.solarapp.android.features.bottom_navigation.home.model.HomeType
import com.quatefen.solarapp.android.features.bottom_navigation.home.model.InvertersControllerData
import common.model.history.ApiHistoryData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val plantDataController: PlantDataController,
    private val invertersController: InvertersController,
    private val historyController: HistoryController,
    private val settings: AppSettings,
    internal val homeKsemUseCase: HomeKsemUseCase,
    private val plantsCache: PlantsCache
) : ViewModel() {

    val historyData: StateFlow<ApiHistoryData?> = historyController.historyData
    val inverters: StateFlow<InvertersControllerData> = invertersController.inverters

    /**
     * Lowered before the follow-up history or inverter load starts, so only the plant data request
     * shows as loading in HomeState.
     */
    private val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val _isExpandedState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isExpandedState: StateFlow<Boolean> = _isExpandedState.asStateFlow()

    /**
     * Clears the ksem use case first, then pushes each selected plant details value into it;
     * collect suspends until viewModelScope is cancelled, so this coroutine lasts as long as the
     * ViewModel.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            homeKsemUseCase.clear()

            plantsCache.selectedPlantDetails
                .onEach { homeKsemUseCase.update(it) }
                .collect()
        }
    }

    /**
     * Lazily starts the combine at the first collector and keeps it running after that; before
     * then, readers of value get HomeState().
     */
    val state: StateFlow<HomeState> = combine(
        loadingState,
        plantDataController.data,
        homeKsemUseCase.ksemState,
        ::HomeState
    ).stateIn(viewModelScope, SharingStarted.Lazily, HomeState())

    /**
     * Resets plant data and history; inverter data and the ksem state stay as they are.
     */
    fun clear() {
        plantDataController.clear()
        historyController.clear()
    }

    fun events(homeType: HomeType): SharedFlow<DataResponse.Error> = when (homeType) {
        HomeType.NORMAL -> plantDataController.event
        HomeType.PRO_DETAILS -> invertersController.event
    }

    /**
     * Read from settings on every access rather than cached.
     */
    val isDetailedView: Boolean get() = settings.isDetailedViewMode

    fun loadAll() {
        viewModelScope.launch(Dispatchers.IO) {
            loadingState.value = true

            plantDataController.loadAll()

            loadingState.value = false
        }
    }

    fun loadPrimary(homeType: HomeType) {
        viewModelScope.launch(Dispatchers.IO) {
            loadingState.value = true

            val result: Boolean = plantDataController.loadToday()

            loadingState.value = false
            // A false result stops here, so history or inverters are fetched only after today's
            // plant data loaded.
            if (!result) return@launch

            when (homeType) {
                HomeType.NORMAL -> historyController.loadHistory()
                HomeType.PRO_DETAILS -> invertersController.loadInverters()
            }
        }
    }

    fun openGenerationOnLoad() = plantDataController.openGenerationViewOnLoad

    fun reloadData(expanded: Boolean, homeType: HomeType) {
        viewModelScope.launch(Dispatchers.IO) {
            loadingState.value = true

            // Same sequence as loadPrimary, except that reloadData is called with the expanded
            // flag.
            val result: Boolean = plantDataController.reloadData(expanded)

            loadingState.value = false
            if (!result) return@launch

            when (homeType) {
                HomeType.NORMAL -> historyController.loadHistory()
                HomeType.PRO_DETAILS -> invertersController.loadInverters()
            }
        }
    }

    fun setIsExpanded(value: Boolean) {
        _isExpandedState.value = value
    }

    fun toggleIsExpanded() {
        // Inverts whatever value the flag currently holds.
        _isExpandedState.value = !isExpandedState.value
    }

}
