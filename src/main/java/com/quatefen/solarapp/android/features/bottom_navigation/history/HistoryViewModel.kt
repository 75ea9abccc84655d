/*
 * Loads a plant's energy history for one calendar selection and publishes it to the UI, and can
 * replace the charts with a virtual battery simulation. load fetches energy, energy-balance and,
 * for a day, power data on the IO dispatcher, then builds originalHistoryData. It either posts
 * that data or passes control to downloadDataForSimulation and simulateBattery when the simulation
 * state is On. turnOnSimulation subscribes to the singleton's inverter and battery choice, and
 * each change either reruns simulateBattery or restores the original chart. originalHistoryData,
 * simulationData and simulationEnergyItems are shared state that load resets, so load must run
 * before the simulation paths, and every user action resets the optional auto-refresh timer.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.core.AppSettings
import app.core.extension.error
import app.core.extension.toKlock
import app.core.extension.log
import app.core.plant.PlantsCache
import app.core.util.DataResponse

import com.quatefen.solarapp.android.data.internalError
import com.quatefen.solarapp.android.data.networkError
import com.quatefen.solarapp.android.features.bottom_navigation.history.model.HistoryData
import com.quatefen.solarapp.android.features.bottom_navigation.history.model.HistoryEvent
import com.quatefen.solarapp.android.features.bottom_navigation.history.model.HistoryQueries
import com.quatefen.solarapp.android.features.bottom_navigation.history.model.HistorySelection
import com.quatefen.solarapp.android.features.bottom_navigation.history.model.SimulationState
import com.quatefen.solarapp.android.util.ActionTimer
import com.quatefen.solarapp.android.widget.simulation.SimulationSingleton

import common.model.Battery
import common.model.InfoValues
import common.model.Plant
import common.model.SimulationInverter
import common.model.aggregated.ChartPreferenceToAggregationTransformer
import common.model.history.BatteryState
import common.model.history.CalendarSelection
import common.model.history.HistoryDataItem
import common.model.history.HistoryDataItems
import common.model.history.HistoryDataTransform
import common.model.history.HistoryQuery
import common.model.plant.ChartDividerProvider
import common.repository.NetworkRepository
import common.repository.SimulationData
import common.repository.SimulationRepository
import common.simulation.VBatterySimulation

import io.reactivex.disposables.Disposable

import java.util.concurrent.ConcurrentHashMap

import korlibs.time.TimeSpan
import korlibs.time.fromSeconds
import korlibs.time.millisecondsLong

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

import logger.Logger

import org.joda.time.DateTimeZone
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HistoryViewModel @Inject constructor(
    private val networkRepository: NetworkRepository,
    private val simulationRepository: SimulationRepository,
    private val simulationSingleton: SimulationSingleton,
    private val settings: AppSettings,
    private val plantsCache: PlantsCache,
) : ViewModel() {

    /**
     * Only load assigns this; turnOnSimulation, simulateBattery and the refresh timer action all
     * read it, so load has to run before any of them.
     */
    lateinit var historySelection: HistorySelection
        private set

    /**
     * Load sets this to null at its start and rebuilds it only after the network data arrives;
     * restoreChartIfNeeded and simulateBattery return early while it is null.
     */
    private var originalHistoryData: HistoryData? = null // everything without consumption/power battery simulation
    /**
     * Kept so that load can cancel the job of the previous selection.
     */
    private var loadJob: Job? = null
    /**
     * The simulation configuration from simulationRepository; it is wrapped in SimulationState.On
     * and must be present before simulateBattery will run.
     */
    private var simulationData: SimulationData? = null
    /**
     * Disposed before each resubscribe, when the simulation is turned off, and in onCleared, so at
     * most one subscription stays live.
     */
    private var simulationObserver: Disposable? = null
    /**
     * Keyed by historySelection.toString(), so each distinct selection caches its own simulation
     * input; load swaps in a fresh map, which drops the entries of every other selection. It is
     * written inside IO coroutines and read from other threads.
     */
    @Volatile private var simulationEnergyItems: MutableMap<String, List<HistoryDataItem>> = ConcurrentHashMap()

    /**
     * Updated with postValue because most writes come from background coroutines.
     */
    private val _data = MutableLiveData<DataResponse<HistoryData>>()
    val data: LiveData<DataResponse<HistoryData>> get() = _data

    private val _simulationState = MutableLiveData<SimulationState>()
    val simulationState: LiveData<SimulationState> get() = _simulationState

    /**
     * A StateFlow, so background coroutines can set its value directly; each operation sets it to
     * true when it starts and to false when it ends.
     */
    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loadingState

    /**
     * Created with no replay or buffer, so emit suspends until the current collectors receive the
     * event, and events emitted with no collector are lost.
     */
    private val _event = MutableSharedFlow<HistoryEvent>()
    val event = _event.asSharedFlow()

    private var chartRefreshTimer: ActionTimer? = null

    /**
     * Read again on every access, so each method works with the plant selected at call time and
     * returns early when none is selected.
     */
    private val plant: Plant? get() = plantsCache.getSelectedPlant()

    val isDetailedView get() = settings.isDetailedViewMode

    init {
        // A new ViewModel starts with no inverter or battery chosen in the shared singleton.
        simulationSingleton.clear()
        if (settings.automaticChartRefresh) {
            // The lambda reads historySelection when the timer fires, so it reloads the latest
            // selection rather than the one present at construction.
            val action = { load(historySelection) }
            // The setting is in seconds and is converted through a klock TimeSpan into
            // milliseconds; for example, 30 becomes 30000.
            chartRefreshTimer = ActionTimer(action, TimeSpan.fromSeconds(settings.automaticChartRefreshInterval).millisecondsLong)
        }
    }

    fun load(historySelection: HistorySelection) {
        // With no selected plant, nothing is loaded and the state is left untouched.
        val plant = plant ?: return
        chartRefreshTimer?.reset()
        this.historySelection = historySelection
        // The cached data of the previous selection is cleared, so the simulation paths cannot
        // combine old inputs with the new selection.
        originalHistoryData = null
        simulationEnergyItems = ConcurrentHashMap()
        _loadingState.value = true
        // A newer selection cancels the load before it, so a slower earlier load cannot overwrite
        // its data.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val historyDataQuery = HistoryQueries.get(historySelection)
                val apiHistoryData = networkRepository.getEnergyData(plant, historyDataQuery)
                if (apiHistoryData == null) {
                    _data.postValue(DataResponse.Error(networkError))
                    _loadingState.value = false
                    return@launch
                }

                val energyItemsDaily = apiHistoryData.energyItems
                // mapNotNull drops every energy-balance request that returned null, so the list
                // can be shorter than the list of queries, or even empty.
                val energyBalance = HistoryQueries.getForEnergyBalance(historySelection).mapNotNull { query ->
                    networkRepository.getEnergyData(plant, query)
                }

                // Non-day selections chart the energy items directly. A day selection needs a
                // separate power request, whose aggregation comes from the plant's chart
                // preference.
                val historyDataItems = if (!historySelection.isDay) {
                    HistoryDataItems.AllOther(energyItemsDaily)
                } else {
                    val preference = plant.chartPreference?.preference
                    val date = historySelection.date.toKlock
                    val aggregation = ChartPreferenceToAggregationTransformer.transform(preference)
                    val historyDataPowerQuery = HistoryQuery.Companion.getDay(
                        dateTime = date,
                        aggregation = aggregation,
                        calendarSelection = historySelection.calendarSelection
                    )
                    // If the power request fails, a network error is posted, the same as when the
                    // main energy request fails.
                    val powerHistoryData = networkRepository.getPowerData(plant, historyDataPowerQuery)
                    if (powerHistoryData == null) {
                        _data.postValue(DataResponse.Error(networkError))
                        _loadingState.value = false
                        return@launch
                    }

                    HistoryDataItems.Day(
                        items = powerHistoryData.energyItems,
                        stateOfCharge = powerHistoryData.stateOfCharge
                    )
                }

                // These three series always come from the energy items, even when the selection is
                // a day.
                val consumptionHistoryData = HistoryDataTransform.transformToHouseConsumption(energyItemsDaily)
                val generationHistoryData = HistoryDataTransform.transformToGenerationData(energyItemsDaily)
                val wallboxHistoryData = HistoryDataTransform.transformToWallbox(
                    items = energyItemsDaily,
                    hasBattery = apiHistoryData.wallbox.isWallboxAvailable
                )

                // A load cancelled by a newer selection stops here, before it can overwrite the
                // fields that the newer load has already reset.
                if (!isActive) return@launch
                originalHistoryData = HistoryData(
                    consumptionData = consumptionHistoryData,
                    generationData = generationHistoryData,
                    wallboxData = wallboxHistoryData,
                    energyBalanceData = energyBalance,
                    historySelection = historySelection,
                    historyDataItems = historyDataItems,
                    batteryState = apiHistoryData.batteryState,
                    isVirtualBatterySelected = false,
                    infoValues = apiHistoryData.infoValues,
                )

                // isSimulationOn reads the current LiveData value, so this branch follows whatever
                // state was last set on the main thread.
                if (isSimulationOn()) {
                    // With a battery installed or the Overall range selected, the simulation is
                    // switched off rather than run, and the unsimulated data is posted.
                    val shouldSimulate = apiHistoryData.batteryState == BatteryState.Installed ||
                        historySelection.calendarSelection == CalendarSelection.Overall
                    if (shouldSimulate) {
                        // Switching the simulation off posts Off, clears the singleton and
                        // disposes the observer.
                        turnOnSimulation(false)
                        _data.postValue(DataResponse.Success(originalHistoryData!!))
                    } else {
                        // Returns false when either the simulation configuration or the input data
                        // cannot be obtained.
                        val isDataToSimulationDownloaded = downloadDataForSimulation(plant, historySelection)
                        if (!isActive) return@launch
                        // hasSelection is checked before battery!!, so the simulation runs only
                        // when an inverter and a battery have already been chosen; otherwise the
                        // original data is shown.
                        if (isDataToSimulationDownloaded && simulationSingleton.hasSelection()) {
                            val inverter = simulationSingleton.selectedInverter
                            val battery = simulationSingleton.selectedBattery
                            simulateBattery(inverter, battery!!)
                        } else {
                            _data.postValue(DataResponse.Success(originalHistoryData!!))
                        }
                    }
                } else {
                    _data.postValue(DataResponse.Success(originalHistoryData!!))
                }
            } catch (e: Exception) {
                // Cancellation also arrives here as an exception, and the isActive check stops a
                // superseded load from posting an error over newer data.
                if (isActive) _data.postValue(DataResponse.Error(networkError))
                Logger.e(e)
            }

            // This runs after success or a caught exception; the early returns above clear the
            // flag themselves.
            _loadingState.value = false
        }
    }

    fun onPause() {
        chartRefreshTimer?.onPause()
    }

    fun onResume() {
        chartRefreshTimer?.onResume()
    }

    /**
     * Disposing the Rx subscription releases the callback that refers to this ViewModel.
     */
    override fun onCleared() {
        simulationObserver?.dispose()
        super.onCleared()
    }

    fun turnOnAdvanced(turnOn: Boolean) {
        simulationSingleton.setAdvanced(turnOn)
    }

    fun turnOnSimulation(turnOn: Boolean) {
        // Like load, this does nothing when no plant is selected.
        val plant = plant ?: return
        chartRefreshTimer?.reset()
        if (turnOn) {
            // When the current selection has no cached input, the data is downloaded in the
            // background and On is posted once it is ready; otherwise On is posted at once with
            // the stored simulationData.
            if (simulationEnergyItems[historySelection.toString()] == null) {
                _loadingState.value = true
                viewModelScope.launch(Dispatchers.IO) {
                    downloadDataForSimulation(plant, historySelection)
                    _loadingState.value = false
                }
            } else {
                _simulationState.postValue(SimulationState.On(simulationData!!))
            }

            // The old subscription is disposed first, so repeated calls to turn the simulation on
            // do not stack subscriptions.
            simulationObserver?.dispose()
            simulationObserver = simulationSingleton.result.subscribe(
                { (inverter, battery) ->
                    if (inverter == null && simulationSingleton.isAdvanced() || battery == null) {
                        restoreChartIfNeeded()
                    } else {
                        simulateBattery(inverter, battery)
                    }
                },
                { throwable -> Logger.e(throwable) }
            )
        } else {
            _simulationState.postValue(SimulationState.Off)
            simulationSingleton.clear()
            simulationObserver?.dispose()
        }
    }

    private fun isSimulationOn(): Boolean =
        simulationState.value != null && simulationState.value is SimulationState.On

    private fun restoreChartIfNeeded() {
        val data = _data.value
        val original = originalHistoryData ?: return
        // DataResponse values are compared with equals, and only a success that differs from the
        // original is replaced; error responses and empty values are left alone.
        if (data is DataResponse.Success && data.value != original) {
            _data.postValue(DataResponse.Success(original))
        }
    }

    /**
     * Returns true only after both the simulation configuration and the selection's input items
     * have been stored and On has been posted.
     */
    private suspend fun downloadDataForSimulation(plant: Plant, historySelection: HistorySelection): Boolean {
        chartRefreshTimer?.reset()
        return try {
            // A null configuration returns false without posting Off or emitting an event, unlike
            // the exception path below.
            val simulation = simulationRepository.get() ?: return false
            simulationData = simulation
            val apiHistoryData = if (historySelection.isDay) {
                val preference = plant.chartPreference?.preference
                val aggregation = ChartPreferenceToAggregationTransformer.transform(preference)
                val powerQuery = HistoryQueries.getForSimulation(historySelection, aggregation)
                networkRepository.getPowerData(plant, powerQuery)
            } else {
                val query = HistoryQueries.getForSimulation(historySelection)
                networkRepository.getEnergyData(plant, query)
            }
            // A null response makes !! throw, and the catch turns that into Off plus
            // SIMULATION_DATA_ERROR.
            simulationEnergyItems[historySelection.toString()] = apiHistoryData!!.energyItems
            _simulationState.postValue(SimulationState.On(simulationData!!))
            true
        } catch (e: Exception) {
            Logger.e(e)
            _simulationState.postValue(SimulationState.Off)
            _event.emit(HistoryEvent.SIMULATION_DATA_ERROR)
            false
        }
    }

    private fun simulateBattery(inverter: SimulationInverter?, battery: Battery) {
        val plant = plant ?: return
        chartRefreshTimer?.reset()
        // Each missing input is logged through error and the method returns without posting
        // anything or touching the loading flag.
        if (originalHistoryData == null) {
            error("Can't simulate battery. No original history data.")
            return
        }
        if (simulationEnergyItems[historySelection.toString()] == null) {
            error("Can't simulate battery. No history energy items data.")
            return
        }
        if (simulationData == null) {
            error("Can't simulate battery. No simulation data available.")
            return
        }
        log("Simulating with:\n$inverter\n$battery")
        _loadingState.value = true
        // viewModelScope uses the main dispatcher, so the simulation computation runs on the main
        // thread.
        viewModelScope.launch {
            try {
                val preference = plant.chartPreference?.preference
                // Only day charts are scaled by the preference's divider; the value 1.0 leaves the
                // values of other selections unchanged.
                val divider = if (historySelection.isDay) ChartDividerProvider.getDivider(preference) else 1.0
                val simulatedEnergyItems = when (historySelection.calendarSelection) {
                    CalendarSelection.Day -> {
                        val date = historySelection.date.toDateTimeAtStartOfDay(DateTimeZone.UTC)
                        val fromTime = date.millis
                        val simulatedItems = VBatterySimulation.simulateBatteryPower(simulationEnergyItems[historySelection.toString()]!!, inverter, battery, divider)
                        // dropWhile removes only the leading items stamped before midnight UTC of
                        // the selected date, so those earlier items still feed the simulation but
                        // are not charted.
                        simulatedItems.dropWhile { it.dateTime.timestamp < fromTime }
                    }
                    CalendarSelection.Month -> {
                        val date = historySelection.date.toDateTimeAtStartOfDay(DateTimeZone.UTC)
                        // For a month, items are kept from midnight UTC on the first day of that
                        // month.
                        val fromTime = date.withDayOfMonth(1).millis
                        val simulatedItems = VBatterySimulation.simulateBatteryEnergy(simulationEnergyItems[historySelection.toString()]!!, inverter, battery)
                        simulatedItems.dropWhile { it.dateTime.timestamp < fromTime }
                    }
                    else -> {
                        // Other selections keep every simulated item.
                        VBatterySimulation.simulateBatteryEnergy(simulationEnergyItems[historySelection.toString()]!!, inverter, battery)
                    }
                }

                val historyDataItems = if (historySelection.isDay) {
                    // No state of charge is given for simulated day data.
                    HistoryDataItems.Day(simulatedEnergyItems, null)
                } else {
                    // For non-day selections, the simulated items are aggregated to match the
                    // calendar selection before charting.
                    HistoryDataItems.AllOther(
                        HistoryDataTransform.aggregateData(historySelection.calendarSelection, simulatedEnergyItems)
                    )
                }

                val newHistoryData = HistoryData(
                    consumptionData = HistoryDataTransform.transformToHouseConsumption(simulatedEnergyItems, divider),
                    generationData = HistoryDataTransform.transformToGenerationData(simulatedEnergyItems, divider),
                    wallboxData = HistoryDataTransform.transformToWallbox(
                        items = simulatedEnergyItems,
                        divisor = divider,
                        hasBattery = originalHistoryData?.wallboxData?.isWallboxAvailable == true,
                    ),
                    energyBalanceData = originalHistoryData!!.energyBalanceData,
                    historySelection = historySelection,
                    historyDataItems = historyDataItems,
                    batteryState = originalHistoryData!!.batteryState,
                    isVirtualBatterySelected = true,
                    infoValues = InfoValues.create(simulatedEnergyItems, plant, divider),
                )

                _data.postValue(DataResponse.Success(newHistoryData))
            } catch (e: Exception) {
                error(e)
                // This path makes no network call, so a failure is reported as an internal error
                // rather than a network error.
                _data.postValue(DataResponse.Error(internalError))
            }
            // Reached after both success and failure, so the loading indicator always clears when
            // the simulation ends.
            _loadingState.value = false
        }
    }
}
