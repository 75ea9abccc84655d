/*
 * Fetches a plant's live power data, turns it into six display items and publishes the result,
 * wrapped in DataResponse, through LiveData. After a successful load it probes each web inverter's
 * local address on the IO dispatcher and publishes only those that answer. It also caches
 * last-week history per plant id and derives battery, heat-pump and charging-station saving
 * figures from that history. Both repositories are filled by injection in init, so they are ready
 * before any load call, and each loadLiveData call cancels the jobs still running from the
 * previous one.
 */
package com.quatefen.solarapp.android.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.core.extension.error
import app.core.helper.BaseAVM
import app.core.util.DataResponse
import app.core.util.Utils

import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.data.noDataError
import com.quatefen.solarapp.android.data.networkError
import com.quatefen.solarapp.android.helper.LabelValue
import com.quatefen.solarapp.android.util.toPower
import com.quatefen.solarapp.android.widget.LiveDataItem
import com.quatefen.solarapp.android.widget.LiveDataItemType
import com.quatefen.solarapp.android.widget.NotAvailableFeatureType

import common.model.Plant
import common.model.history.ApiHistoryData
import common.model.history.HistoryQuery
import common.model.livedata.ApiLiveData
import common.model.livedata.BatteryData
import common.model.livedata.InverterLiveData
import common.model.livedata.WebInverter
import common.repository.LiveDataRepository
import common.repository.NetworkRepository

import javax.inject.Inject

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class LiveDataAVM(app: App) : BaseAVM(app) {
    @Inject
    lateinit var liveDataRepository: LiveDataRepository
    @Inject
    lateinit var networkRepository: NetworkRepository

    private val _data: MutableLiveData<DataResponse<PlantLiveData>> = MutableLiveData()
    val data: LiveData<DataResponse<PlantLiveData>>
        get() = _data

    private val _activeInverters = MutableLiveData<List<WebInverter>>()
    val activeInverters: LiveData<List<WebInverter>>
        get() = _activeInverters

    /**
     * Keyed by plant id. Entries are only put for non-null fetch results, so a failed or empty
     * fetch is not cached and is tried again on the next call.
     */
    private val previousWeekDataMap = HashMap<String, ApiHistoryData?>()

    /**
     * Fills the two lateinit repositories; reading either before this runs would throw
     * UninitializedPropertyAccessException.
     */
    init {
        app.appComponent.inject(this)
    }

    fun loadLiveData(plant: Plant) {
        // Cancels jobs started in this scope by an earlier call, including a pending inverter
        // probe, so results for a previously selected plant are not posted over the new ones.
        coroutineContext.cancelChildren()
        // Clears the reachable-inverter list at once, so inverters of the previous plant are not
        // shown while the new plant loads.
        _activeInverters.postValue(emptyList())
        launch(Dispatchers.IO) {
            showProgress(true)
            val response = liveDataRepository.getLiveData(plant)

            // A null response is reported as a network error, and an invalid one as a no-data
            // error; only a valid response produces items and starts the inverter probe.
            when {
                response == null ->
                    _data.postValue(DataResponse.Error(networkError))
                !response.isValid() ->
                    _data.postValue(DataResponse.Error(noDataError))
                else -> {
                    val plantLiveData = transformLiveData(response)
                    _data.postValue(DataResponse.Success(plantLiveData))
                    // Started only after Success is posted, so the inverter list can arrive later
                    // than the live data.
                    createInvertersList(response.webInverters)
                }
            }

            showProgress(false)
        }
    }

    /**
     * Items are always added in the same order: solar, house, heat pump, grid, car, battery.
     * dateTime must be non-null here, since the !! throws otherwise.
     */
    private fun transformLiveData(liveData: ApiLiveData): PlantLiveData {
        val items: MutableList<LiveDataItem> = mutableListOf()

        items.add(getSolarPanelItem(liveData.inverters))
        items.add(getHomeConsumptionItem(liveData))
        items.add(getHeatPumpItem())
        items.add(getGridItem(liveData))
        items.add(getCarChargingItem())
        items.add(getBatteryItem(liveData.batteries))

        return PlantLiveData(
            updateTime = liveData.dateTime!!,
            items = items
        )
    }

    /**
     * One inverter with up to 3 strings gets a centred total between two null slots, followed by
     * its per-string values. One inverter with more strings gets only per-string values. Two
     * inverters with up to 3 strings each list all their strings. Any other case gets one total
     * per inverter, capped at 6; for example, 3 inverters give "Inverter 1" to "Inverter 3". The
     * item summary is the sum over every string of every inverter.
     */
    private fun getSolarPanelItem(inverters: List<InverterLiveData>): LiveDataItem {
        val values = mutableListOf<LabelValue?>()
        val acPower = toPower(inverters.flatMap { it.pvPowerPerString }.sumBy { it.value })
        if (inverters.size == 1) {
            if (inverters.first().pvPowerPerString.size <= 3) {
                values.add(null)
                values.add(LabelValue(getString(R.string.livedata_solar_panel), acPower))
                values.add(null)
            }
            values.addAll(inverters.flatMap { getInverterListDataValue(it) })
        } else if (inverters.size == 2 && inverters.all { it.pvPowerPerString.size <= 3 }) {
            values.addAll(inverters.flatMap { getInverterListDataValue(it) })
        } else {
            values.addAll(inverters.mapIndexed { index, data ->
                getInverterAggregatedListDataValue(index, data)
            }.take(6))
        }
        return LiveDataItem(
            LiveDataItemType.SolarPanel,
            getString(R.string.livedata_solar_panel),
            false,
            values,
            acPower
        )
    }

    private fun getInverterListDataValue(inverterData: InverterLiveData): List<LabelValue> {
        return inverterData.pvPowerPerString.map {
            LabelValue(
                "${getString(R.string.livedata_pv)} ${it.number}",
                toPower(it.value)
            )
        }
    }

    /**
     * The index is zero-based, so the first inverter is labelled 1.
     */
    private fun getInverterAggregatedListDataValue(
        invertrerIndex: Int,
        inverterData: InverterLiveData
    ): LabelValue {
        return LabelValue(
            "${getString(R.string.livedata_inverter)} ${invertrerIndex + 1}",
            toPower(inverterData.totalPower)
        )
    }

    private fun getHomeConsumptionItem(liveData: ApiLiveData): LiveDataItem {
        val values = listOf(
            null,
            LabelValue(getString(R.string.livedata_house), toPower(liveData.homePower)),
            null,
            LabelValue(getString(R.string.from_inverter), toPower(liveData.homePowerCoveredByPv)),
            LabelValue(getString(R.string.from_battery), toPower(liveData.homePowerCoveredByBattery)),
            LabelValue(getString(R.string.from_grid), toPower(liveData.homePowerCoveredByGrid))
        )
        return LiveDataItem(
            LiveDataItemType.House,
            getString(R.string.livedata_house),
            false,
            values,
            toPower(liveData.homePower)
        )
    }

    /**
     * Positive feed-in gets the feed label, negative gets the consume label and zero gets the
     * neutral label. The shown value is the absolute power, so -1500 is shown as 1500 with the
     * consume label.
     */
    private fun getGridItem(liveData: ApiLiveData): LiveDataItem {
        val value = toPower(kotlin.math.abs(liveData.gridFeedInPower))
        val label = when {
            liveData.gridFeedInPower > 0 -> getString(R.string.livedata_grid_feed)
            liveData.gridFeedInPower < 0 -> getString(R.string.livedata_grid_consume)
            else -> getString(R.string.livedata_grid_neutral)
        }
        val values = listOf(null, LabelValue(label, value))
        return LiveDataItem(
            LiveDataItemType.Grid,
            label,
            false,
            values,
            value
        )
    }

    /**
     * With no batteries the item carries only its type, and its title, values and summary are
     * null.
     */
    private fun getBatteryItem(batteriesData: List<BatteryData>): LiveDataItem {
        if (batteriesData.isEmpty()) {
            return LiveDataItem(
                LiveDataItemType.Battery,
                null,
                false,
                null,
                null
            )
        }

        // Only the first two batteries are listed, each contributing three rows: power status,
        // state of charge and cycles.
        val values = batteriesData.take(2).flatMap { getBatteryListDataValue(it) }

        // Sums the state of charge over every battery, not just the two listed, so batteries at 40
        // and 50 give "90 %".
        val soc = "${batteriesData.sumBy { it.batteryStateOfCharge }} %"
        return LiveDataItem(
            LiveDataItemType.Battery,
            getString(R.string.livedata_soc),
            false,
            values,
            soc
        )
    }

    /**
     * Negative battery power is labelled as loading and positive as unloading, and the value is
     * shown without its sign.
     */
    private fun getBatteryListDataValue(battery: BatteryData): List<LabelValue> {
        val label = when {
            battery.batteryPower < 0 -> getString(R.string.livedata_status_loaded)
            battery.batteryPower > 0 -> getString(R.string.livedata_status_unloaded)
            else -> getString(R.string.livedata_status_neutral)
        }
        return listOf(
            LabelValue(label, toPower(kotlin.math.abs(battery.batteryPower))),
            LabelValue(getString(R.string.livedata_soc), "${battery.batteryStateOfCharge} %"),
            LabelValue(getString(R.string.livedata_charging_cycles), "${battery.batteryCycles}")
        )
    }

    /**
     * Carries only its type; title, values and summary are null.
     */
    private fun getCarChargingItem(): LiveDataItem {
        return LiveDataItem(
            LiveDataItemType.Car,
            null,
            false,
            null,
            null
        )
    }

    /**
     * Carries only its type; title, values and summary are null.
     */
    private fun getHeatPumpItem(): LiveDataItem {
        return LiveDataItem(
            LiveDataItemType.HeatPump,
            null,
            false,
            null,
            null
        )
    }

    /**
     * A cache hit returns immediately without touching the progress state. On a miss, an exception
     * is passed to error and swallowed, and the method then returns null.
     */
    suspend fun loadPreviousWeekData(plant: Plant): ApiHistoryData? {
        if (previousWeekDataMap.containsKey(plant.id)) {
            return previousWeekDataMap[plant.id]
        }

        showProgress(true)
        try {
            networkRepository.getEnergyData(plant, HistoryQuery.getLastWeek())?.also {
                this.previousWeekDataMap.put(plant.id, it)
            }
        } catch (e: Exception) {
            error(e)
        }
        showProgress(false)
        return previousWeekDataMap[plant.id]
    }

    /**
     * Dispatches on all three feature types; each branch returns an Int.
     */
    fun getSavingValue(type: NotAvailableFeatureType, data: ApiHistoryData) = when(type) {
        NotAvailableFeatureType.HeatPump -> getHeatPumpSaving(data)
        NotAvailableFeatureType.ChargingStation -> getChargingStationSaving(data)
        NotAvailableFeatureType.Battery -> getBatterySaving(data)
    }

    /**
     * Assumes 60% of the AC energy would cover consumption and clamps the ratio to 0..100. For
     * example, ac 5000 and consumption 10000 give 3000 / 10000 = 30.
     */
    private fun getBatterySaving(data: ApiHistoryData): Int {
        // Guards the division below against zero or negative consumption.
        if (data.coverage.totalConsumption <= 0) {
            return 0
        }
        val coverageByBattery = data.ac.value * 0.6
        val percentage = ((coverageByBattery / data.coverage.totalConsumption) * 100).roundToInt()
        return when {
            percentage > 100 -> 100
            percentage < 0 -> 0
            else -> percentage
        }
    }

    /**
     * Divides by 1000 and multiplies by 15, so an AC value of 2000 gives 30.
     */
    private fun getHeatPumpSaving(data: ApiHistoryData) = ((data.ac.value / 1000) * 15).roundToInt()

    /**
     * Divides by 1000, then by 20, then multiplies by 100, so an AC value of 2000 gives 10.
     */
    private fun getChargingStationSaving(data: ApiHistoryData) = ((data.ac.value / 1000) / 20 * 100).roundToInt()

    // Publishes only the inverters reachable at their local address.
    private fun createInvertersList(inverters: List<WebInverter>) {
        // Runs in this view model's scope, so the cancelChildren call in loadLiveData cancels it.
        // The Deferred is not awaited.
        async(Dispatchers.IO) {
            // Probes run one after another, and an exception from a probe counts that inverter as
            // unreachable.
            val activeInverters = inverters.filter {
                try {
                    Utils.isHostAvailable(it.deviceLocalIp)
                } catch (e: Exception) {
                    error(e)
                    false
                }
            }
            // Posted once, after every inverter has been probed.
            _activeInverters.postValue(activeInverters)
        }
    }
}
