/*
 * View model for a plant's history chart screen, able to swap the measured chart for one computed
 * with a simulated battery. load() fetches energy, energy-balance and, for day views, ten-minute
 * power data on the IO dispatcher, then stores the result as originalHistoryData. It either posts
 * that data or, when simulation is on, downloads simulation inputs and posts a simulated
 * HistoryData instead. turnOnSimulation subscribes to simulationSingleton.result, so each
 * inverter/battery choice re-runs simulateBattery or restores the original chart. plant and
 * historySelection are lateinit and set only by load(), so load() must run before turnOnSimulation
 * or simulateBattery.
 */
package com.quatefen.solarapp.android.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.core.extension.error
import app.core.extension.log
import app.core.extension.toKlock
import app.core.helper.BaseAVM
import app.core.util.DataResponse

import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.data.internalError
import com.quatefen.solarapp.android.data.networkError
import com.quatefen.solarapp.android.models.history.HistoryData
import com.quatefen.solarapp.android.models.history.HistoryQueries
import com.quatefen.solarapp.android.models.history.HistorySelection
import com.quatefen.solarapp.android.user.AppSettings
import com.quatefen.solarapp.android.util.ActionTimer
import com.quatefen.solarapp.android.widget.simulation.SimulationSingleton
import com.soywiz.klock.TimeSpan

import common.model.Battery
import common.model.InfoValues
import common.model.Plant
import common.model.SimulationInverter
import common.model.aggregated.Aggregation
import common.model.history.BatteryState
import common.model.history.CalendarSelection
import common.model.history.HistoryDataItem
import common.model.history.HistoryDataItems
import common.model.history.HistoryDataTransform
import common.model.history.HistoryQuery
import common.repository.NetworkRepository
import common.repository.SimulationData
import common.repository.SimulationRepository
import common.simulation.VBatterySimulation

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import logger.Logger

import org.joda.time.DateTimeZone

class HistoryAVM(app: App) : BaseAVM(app) {

    /**
     * Holds the chart result: Success with measured or simulated HistoryData, or Error with
     * networkError or internalError.
     */
    private val _data = MutableLiveData<DataResponse<HistoryData>>()
    val data: LiveData<DataResponse<HistoryData>> get() = _data

    /**
     * Tracks whether simulation is on; isSimulationOn() reads it to decide what load() posts.
     */
    private val _simulationState = MutableLiveData<SimulationState>()
    val simulationState: LiveData<SimulationState> get() = _simulationState

    /**
     * Set only by load(); reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var historySelection: HistorySelection
        private set
    private lateinit var plant: Plant
    /**
     * simulationData, simulationEnergyItems and originalHistoryData must all be non-null before
     * simulateBattery will run.
     */
    private var simulationData: SimulationData? = null
    private var simulationEnergyItems: List<HistoryDataItem>? = null
    private var originalHistoryData: HistoryData? = null
    private var simulationObserver: Disposable? = null
    /**
     * Only the newest load() job is kept, so a new load cancels the previous one.
     */
    private var loadJob: Job? = null

    /**
     * Exists only when automatic chart refresh is enabled; every user action calls reset() on it.
     */
    private var chartRefreshTimer: ActionTimer? = null

    @Inject
    lateinit var settings: AppSettings
    @Inject
    lateinit var simulationSingleton: SimulationSingleton
    @Inject
    lateinit var repository: NetworkRepository
    @Inject
    lateinit var simulationRepository: SimulationRepository
    @Inject
    lateinit var appSettings: AppSettings

    private val TAG: String = HistoryAVM::class.java.simpleName

    /**
     * inject must run first, because the next lines read the injected simulationSingleton and
     * appSettings.
     */
    init {
        app.appComponent.inject(this)
        simulationSingleton.clear()

        // The interval setting is in minutes and converted to milliseconds, e.g. 5 becomes 300000
        // ms; each tick reloads the current plant and selection.
        if (appSettings.automaticChartRefresh) {
            chartRefreshTimer = ActionTimer(
                { load(plant, historySelection) },
                TimeSpan.fromMinutes(appSettings.automaticChartRefreshInterval.toDouble()).millisecondsLong
            )
        }
    }

    /**
     * The refresh timer follows the screen lifecycle through onResume and onPause.
     */
    fun onResume() {
        chartRefreshTimer?.onResume()
    }

    fun onPause() {
        chartRefreshTimer?.onPause()
    }

    /**
     * Restarts loading for a plant and selection; later simulation calls reuse these stored
     * values.
     */
    fun load(plant: Plant, historySelection: HistorySelection) {
        chartRefreshTimer?.reset()

        this.plant = plant
        this.historySelection = historySelection
        // Cleared so that simulateBattery and restoreChartIfNeeded can't use data from the
        // previous selection while the new load runs.
        originalHistoryData = null
        simulationEnergyItems = null

        // A cancelled job hits the isActive checks below and stops before posting stale data.
        loadJob?.cancel()
        loadJob = launch(Dispatchers.IO) {
            showProgress(true)
            try {
                // A null response posts networkError and ends the job; postValue returns Unit,
                // which satisfies return@launch.
                val apiData = repository.getEnergyData(plant, HistoryQueries.get(historySelection))
                                ?: return@launch _data.postValue(DataResponse.Error(networkError))

                // Each energy-balance query is fetched in turn; a null result throws through !!,
                // and the catch turns that into networkError.
                val energyBalanceData = HistoryQueries.getForEnergyBalance(historySelection).map {
                    repository.getEnergyData(plant, it)!!
                }

                // Day views draw ten-minute power data with state of charge, while every other
                // view reuses the energy items already fetched.
                val lastViewItems = if (!historySelection.isDay()) {
                    HistoryDataItems.AllOther(apiData.energyItems)
                } else {
                    val day = historySelection.date.toKlock
                    val powerData = repository.getPowerData(plant, HistoryQuery.getDay(day, Aggregation.TenMinutes))
                          ?: return@launch _data.postValue(DataResponse.Error(networkError))
                    HistoryDataItems.Day(powerData.energyItems, powerData.stateOfCharge)
                }

                val houseConsumptionData = HistoryDataTransform.transformToHouseConsumption(apiData.energyItems)
                val generationData = HistoryDataTransform.transformToGenerationData(apiData.energyItems)
                // Checked before building and storing the result, so a load that was replaced
                // meanwhile leaves originalHistoryData alone.
                if (!isActive) return@launch
                originalHistoryData = HistoryData(
                    houseConsumptionData,
                    generationData,
                    energyBalanceData,
                    historySelection,
                    lastViewItems,
                    apiData.batteryState,
                    false,
                    apiData.infoValues
                )

                if (!isSimulationOn()) {
                    _data.postValue(DataResponse.Success(originalHistoryData!!))
                    return@launch
                }

                // Simulation is not offered when a real battery is installed or for the Overall
                // view, so it is switched off and the selection cleared.
                if (apiData.batteryState == BatteryState.Installed || historySelection.calendarSelection == CalendarSelection.Overall) {
                    turnOnSimulation(false)
                    return@launch
                }

                val downloadedSimulationData = downloadDataForSimulation(plant, historySelection)
                if (!isActive) return@launch
                // The simulated chart is shown only when the inputs downloaded and the user has
                // already picked an inverter and battery; otherwise the measured data is posted.
                if (downloadedSimulationData && simulationSingleton.hasSelection()) {
                    simulateBattery(simulationSingleton.selectedInverter, simulationSingleton.selectedBattery!!)
                } else {
                    _data.postValue(DataResponse.Success(originalHistoryData!!))
                }
            } catch (e: Exception) {
                // Cancelling the job throws CancellationException, an Exception; the isActive
                // check keeps a cancelled load from posting an error.
                if (isActive) _data.postValue(DataResponse.Error(networkError))
                Logger.e(e)
            } finally {
                showProgress(false)
            }
        }
    }

    /**
     * Reads plant and historySelection, so load() must have run first.
     */
    fun turnOnSimulation(on: Boolean) {
        chartRefreshTimer?.reset()

        if (on) {
            // Without cached history items the inputs are downloaded, and
            // downloadDataForSimulation posts the On state itself.
            if (simulationEnergyItems == null) {
                launch {
                    showProgress(true)
                    downloadDataForSimulation(plant, historySelection)
                    showProgress(false)
                }
            } else {
                _simulationState.postValue(SimulationState.On(simulationData!!))
            }

            // The previous subscription is disposed so that only one observer reacts to selection
            // changes.
            simulationObserver?.dispose()
            simulationObserver = simulationSingleton.result.subscribe({
                val (inverter, battery) = it
                // A battery is always required; an inverter is required only in advanced mode. Any
                // other combination restores the measured chart.
                if (battery != null && (inverter != null || !simulationSingleton.isAdvanced())) {
                    simulateBattery(inverter, battery)
                } else {
                    restoreChartIfNeeded()
                }
            }, { Logger.e(it) })
        } else {
            _simulationState.postValue(SimulationState.Off)
            simulationSingleton.clear()
            simulationObserver?.dispose()
        }
    }

    fun turnOnAdvanced(on: Boolean) {
        simulationSingleton.setAdvanced(on)
    }

    override fun onCleared() {
        simulationObserver?.dispose()
        super.onCleared()
    }

    /**
     * Reposts the measured data only when the chart currently shows different successful data; an
     * Error state, or no stored original, is left unchanged.
     */
    private fun restoreChartIfNeeded() {
        val state = data.value
        val original = originalHistoryData ?: return
        if (state is DataResponse.Success && state.value != original) {
            _data.postValue(DataResponse.Success(original))
        }
    }

    private fun isSimulationOn(): Boolean {
        return simulationState.value != null && simulationState.value is SimulationState.On
    }

    /**
     * Returns true only when both the simulation data and the matching history items are loaded,
     * and in that case posts SimulationState.On.
     */
    internal suspend fun downloadDataForSimulation(plant: Plant, historySelection: HistorySelection): Boolean {
        chartRefreshTimer?.reset()

        // A failure here switches simulation off and shows a message, while a null result returns
        // false without changing the state.
        val sData = try {
            simulationRepository.get()
        } catch (e: Exception) {
            Logger.e(e)
            _simulationState.postValue(SimulationState.Off)
            showMessage(R.string.simulation_data_error)
            return false
        }
        return try {
            if (sData == null) {
                false
            } else {
                simulationData = sData
                // Day views simulate from power data and other views from energy data; a null
                // response throws through !! and is handled by the catch below.
                simulationEnergyItems = if (historySelection.isDay()) {
                    repository.getPowerData(plant, HistoryQueries.getForSimulation(historySelection))!!.energyItems
                } else {
                    repository.getEnergyData(plant, HistoryQueries.getForSimulation(historySelection))!!.energyItems
                }
                _simulationState.postValue(SimulationState.On(simulationData!!))
                true
            }
        } catch (e: Exception) {
            Logger.e(e)
            _simulationState.postValue(SimulationState.Off)
            showMessage(R.string.simulation_data_error)
            false
        }
    }

    /**
     * Returns without simulating if any of the three inputs is missing, logging which one.
     */
    private fun simulateBattery(inverter: SimulationInverter?, battery: Battery) {
        chartRefreshTimer?.reset()

        if (originalHistoryData == null) {
            error("Can't simulate battery. No original history data.")
            return
        }

        if (simulationEnergyItems == null) {
            error("Can't simulate battery. No history energy items data.")
            return
        }

        if (simulationData == null) {
            error("Can't simulate battery. No simulation data available.")
            return
        }

        log("Simulating with:\n$inverter\n$battery")

        launch {
            showProgress(true)
            try {
                // Period starts are taken at midnight UTC of the selected date.
                val startOfPeriod = historySelection.date.toDateTimeAtStartOfDay(DateTimeZone.UTC)
                val simulationPowerItems = when (historySelection.calendarSelection) {
                                                        // Leading simulated items dated before the selected
                                                        // day are dropped; dropWhile stops at the first item
                                                        // on or after midnight.
                                                        CalendarSelection.Day -> {
                                                            val startOfDay = startOfPeriod.millis
                                                            VBatterySimulation.simulateBatteryPower(simulationEnergyItems!!, inverter, battery)
                                                                    .dropWhile { it.dateTime < startOfDay }
                                                        }
                                                        // Month views drop leading items before the first
                                                        // day of the month, e.g. a selected date of the 17th
                                                        // trims up to the 1st.
                                                        CalendarSelection.Month -> {
                                                            val startOfMonth = startOfPeriod.withDayOfMonth(1).millis
                                                            VBatterySimulation.simulateBatteryEnergy(simulationEnergyItems!!, inverter, battery)
                                                                    .dropWhile { it.dateTime < startOfMonth }
                                                        }
                                                        else -> VBatterySimulation.simulateBatteryEnergy(simulationEnergyItems!!, inverter, battery)
                                                     }

                // Day views keep the raw simulated items without state of charge, while other
                // views aggregate them to the selection's calendar unit.
                val simulationLastViewItems = if (historySelection.isDay()) {
                    HistoryDataItems.Day(simulationPowerItems, null)
                } else {
                    val aggregated = HistoryDataTransform.aggregateData(historySelection.calendarSelection, simulationPowerItems)
                    HistoryDataItems.AllOther(aggregated)
                }
                // Only day views scale values by the simulation divider; other views use 1.0,
                // which leaves them unchanged.
                val divider = if (historySelection.isDay()) VBatterySimulation.getDivider() else 1.0
                val simulationHcData = HistoryDataTransform.transformToHouseConsumption(simulationPowerItems, divider)
                val simulationGenData = HistoryDataTransform.transformToGenerationData(simulationPowerItems, divider)
                val infoValues = InfoValues.create(simulationPowerItems, plant, divider)
                // This local value shadows the simulationData field. Energy balance and battery
                // state come from the measured data, and the true flag marks the chart as
                // simulated.
                val simulationData = HistoryData(
                    simulationHcData,
                    simulationGenData,
                    originalHistoryData!!.energyBalanceData,
                    historySelection,
                    simulationLastViewItems,
                    originalHistoryData!!.batteryState,
                    true,
                    infoValues
                )

                _data.postValue(DataResponse.Success(simulationData))
            } catch (e: Exception) {
                // Simulation failures post internalError, not networkError, since no network call
                // happens in this block.
                error(e)
                _data.postValue(DataResponse.Error(internalError))
            }
            showProgress(false)
        }
    }

    /**
     * Reads the detailed-view preference from the injected settings.
     */
    fun isDetailedView(): Boolean = settings.isDetailedViewMode()
}
