/*
 * Fetches device time series for a plant through DataClient and shapes them into history, period,
 * generation and consumption results. Each public suspend method asks DataSources for the plant's
 * sources and picks components and data types. getDevicesData then sends one TimeSeriesInput
 * request, and most paths hand the returned series to Ksem for aggregation. Each method has an
 * Async twin that launches it in GlobalScope on applicationDispatcher and passes the result to a
 * callback. Missing sources, a failed request and thrown exceptions all end as a logged null, so
 * callers cannot tell them apart.
 */
package common.repository

import common.ksem.Ksem
import common.model.EnergyResponse
import common.model.Plant
import common.model.aggregated.ConsumptionData
import common.model.aggregated.EnergyData
import common.model.aggregated.Period
import common.model.aggregated.PlantData
import common.model.api.DataSourceDevices
import common.model.api.DeviceData
import common.model.api.QuatefenData
import common.model.history.ApiHistoryData
import common.model.history.HistoryQuery
import common.restApi.data.TimeSeries
import common.restApi.data.TimeSeriesEntry
import common.restApi.data.TimeSeriesInput
import common.restApi.data.client.DataClient
import common.restApi.device.ComponentDTO
import common.restApi.device.toUniqueDataPoints
import common.util.Helper
import crossplatform.coroutines.applicationDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logger.Logger

/**
 * Holds no mutable state, only the two collaborators and fixed data-type sets, so calls can run in
 * any order and concurrently without affecting each other.
 */
class NetworkRepository(
    private val dataClient: DataClient,
    private val dataSources: DataSources
) {

    /**
     * Builds an ApiHistoryData from summed energy series; the state-of-charge argument is passed
     * as null, whereas getPowerData fills it.
     */
    suspend fun getEnergyData(plant: Plant, historyQuery: HistoryQuery): ApiHistoryData? {
        try {
            // The data sources are fetched here and fetched again inside getEnergyQuatefenData, so
            // the two results can differ if the sources change between the calls.
            val (devicesData, dataSourcesDevices) = getEnergyQuatefenData(
                plant,
                historyQuery,
                includeKsemData = true
            ) ?: return null
            // The isKsem flag of the result comes from this second fetch, not from the one that
            // produced devicesData.
            val dataSourcesAP = dataSources.getDataSources(plant.id) ?: return null
            val isKsemInclude = dataSourcesAP.hasKsemSource
            return ApiHistoryData(
                devicesData.ac,
                devicesData.feedIn,
                devicesData.consumption,
                devicesData.wallbox,
                devicesData.generation,
                devicesData.selfConsumption,
                devicesData.batteryCharge,
                Helper.getBatteryState(dataSourcesDevices),
                devicesData.getInfoValues(plant),
                null,
                isKsem = isKsemInclude,
                calendarSelection = historyQuery.calendarSelection
            )
        } catch (e: Exception) {
            // Exceptions from the data-source lookup, the request or Ksem aggregation are logged
            // and reported as null, the same outcome as missing sources.
            Logger.e(e)
            return null
        }
    }

    /**
     * The coroutine runs in GlobalScope, so nothing cancels it when the caller goes away, and
     * completion is invoked on applicationDispatcher with null on any failure.
     */
    fun getEnergyDataAsync(
        plant: Plant,
        historyQuery: HistoryQuery,
        completion: (ApiHistoryData?) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            completion(getEnergyData(plant, historyQuery))
        }
    }

    /**
     * Shared energy pipeline for getEnergyData and getPeriodData: resolve sources, choose
     * components, request summed series, and let Ksem aggregate them. It returns the aggregated
     * data together with the per-source device lists, or null if sources or series are missing.
     */
    private suspend fun getEnergyQuatefenData(
        plant: Plant,
        historyQuery: HistoryQuery,
        includeKsemData: Boolean,
    ): Pair<QuatefenData, List<DataSourceDevices>>? {
        try {
            Logger.d("NetworkRepository", "Getting energy data for plant (${plant.id})")
            val dataSourcesAP = dataSources.getDataSources(plant.id) ?: return null
            val isKsemInclude = dataSourcesAP.hasKsemSource
            // The plant-wide KSEM flag is passed for every source, not only for the source that is
            // itself a KSEM source.
            val dataSourcesDevices = dataSourcesAP.map {
                Ksem.getDataSourceDevices(isKsemInclude, it)
            }
            // With a KSEM source the three per-phase power types are added, so the request asks
            // for six types instead of three.
            val dataTypes = getEnergyDataTypes(isKsemInclude)
            // Without a battery, battery components and battery consumption points are left out
            val componentDTOs = dataSourcesDevices.flatMap { dataSource ->
                if (dataSource.isBatteryAvailable) {
                    dataSource.devices
                } else {
                    // The identifier check also removes non-battery components, for example one
                    // whose identifier contains "x::battery_consumption".
                    dataSource.devices.filter { component ->
                        component.type != ComponentDTO.ComponentType.BATTERY &&
                        !component.uniqueIdentifier.contains("::battery_consumption")
                    }
                }
            }
            // SUM adds all values inside each aggregation interval, which fits the hourly-yield
            // types requested here.
            val devicesTimeSeries = getDevicesData(
                historyQuery,
                dataTypes,
                componentDTOs,
                TimeSeriesInput.AggregationFunction.SUM
            ) ?: return null
            // Each source id is paired with whether Ksem treats it as a KSEM source, and
            // DeviceData carries this list along with the series.
            val dataSourceKsemSyncData = dataSourcesAP.map { it.id to Ksem.isKsemDatasource(it) }
            val deviceData = DeviceData(
                devicesData = devicesTimeSeries.timeSeries,
                deviceKsem = dataSourceKsemSyncData
            )
            val isKsemConnected = Ksem.isKsemConnected(dataSourcesAP, deviceData)
            // A source counts only if Ksem accepts it and at least one component's device type
            // equals "KSEM" ignoring case. Components without a device or device type never match.
            val ksemDataSources = dataSourcesAP.filter {
                Ksem.isKsemDatasource(it) && it.components.any { component ->
                    component.device?.deviceType?.lowercase() == "KSEM".lowercase()
                }
            }
            val devicesData =
                Ksem.getDevicesEnergyData(
                    isKsemConnected,
                    deviceData,
                    historyQuery,
                    ksemDataSources.map { it.id }
                ).let {
                    // Wallbox availability from the source list replaces whatever value Ksem put
                    // into the wallbox data.
                    it.copy(wallbox = it.wallbox.copy(isWallboxAvailable = dataSourcesAP.isWallboxAvailable()))
                }
            return Pair(devicesData, dataSourcesDevices)
        } catch (e: Exception) {
            Logger.e(e)
            return null
        }
    }

    /**
     * Set union means a type present in both sets is requested only once.
     */
    private fun getEnergyDataTypes(withKsemDataTypes: Boolean): Set<TimeSeriesEntry.DataType> {
        return if (withKsemDataTypes) {
            energyDataTypes + ksemDataTypes
        } else {
            energyDataTypes
        }
    }

    /**
     * Same source and component selection as the energy path, but series are averaged and the
     * result includes state of charge.
     */
    suspend fun getPowerData(plant: Plant, historyQuery: HistoryQuery): ApiHistoryData? {
        try {
            Logger.d("NetworkRepository", "Getting power data for plant (${plant.id}")
            val dataSourcesAP = dataSources.getDataSources(plant.id) ?: return null
            val isKsemInclude = dataSourcesAP.hasKsemSource
            val dataSourcesDevices = dataSourcesAP.map {
                Ksem.getDataSourceDevices(isKsemInclude, it)
            }
            // With KSEM the request covers seven types: four power types plus three phases.
            val dataTypes = getPowerDataTypes(isKsemInclude)
            // Without a battery, battery components and battery consumption points are left out
            val componentDTOs = dataSourcesDevices.flatMap { dataSource ->
                if (dataSource.isBatteryAvailable) {
                    dataSource.devices
                } else {
                    dataSource.devices.filter { component ->
                        component.type != ComponentDTO.ComponentType.BATTERY &&
                                !component.uniqueIdentifier.contains("::battery_consumption")
                    }
                }
            }
            // MEAN averages samples per interval. For example, readings of 2 kW and 4 kW in one
            // interval give 3 kW, where SUM would give 6 kW.
            val devicesTimeSeries = getDevicesData(
                historyQuery,
                dataTypes,
                componentDTOs,
                TimeSeriesInput.AggregationFunction.MEAN
            ) ?: return null
            val dataSourceKsemSyncData = dataSourcesAP.map { it.id to Ksem.isKsemDatasource(it) }
            val deviceData = DeviceData(
                devicesData = devicesTimeSeries.timeSeries,
                deviceKsem = dataSourceKsemSyncData
            )
            val isKsemConnected = Ksem.isKsemConnected(dataSourcesAP, deviceData)
            val ksemDataSources = dataSourcesAP.filter {
                Ksem.isKsemDatasource(it) && it.components.any { component ->
                    component.device?.deviceType?.lowercase() == "KSEM".lowercase()
                }
            }
            val devicesPowerData =
                Ksem.getDevicesPowerData(
                    isKsemConnected,
                    deviceData,
                    historyQuery,
                    ksemDataSources.map { it.id }
                )
            // Unlike the energy path, wallbox availability is applied here while building the
            // result, and stateOfCharge is filled in.
            return ApiHistoryData(
                devicesPowerData.ac,
                devicesPowerData.feedIn,
                devicesPowerData.consumption,
                devicesPowerData.wallbox.copy(isWallboxAvailable = dataSourcesAP.isWallboxAvailable()),
                devicesPowerData.generation,
                devicesPowerData.selfConsumption,
                devicesPowerData.batteryCharge,
                Helper.getBatteryState(dataSourcesDevices),
                devicesPowerData.getInfoValues(plant),
                devicesPowerData.stateOfCharge,
                isKsem = isKsemInclude,
                calendarSelection = historyQuery.calendarSelection
            )
        } catch (e: Exception) {
            Logger.e(e)
            return null
        }
    }

    fun getPowerDataAsync(
        plant: Plant,
        historyQuery: HistoryQuery,
        completion: (ApiHistoryData?) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            completion(getPowerData(plant, historyQuery))
        }
    }

    /**
     * Mirrors getEnergyDataTypes for the power set.
     */
    private fun getPowerDataTypes(withKsemDataTypes: Boolean) = if (withKsemDataTypes) {
        powerDataTypes + ksemDataTypes
    } else {
        powerDataTypes
    }

    /**
     * A null plantId makes the !! throw, which the catch turns into a logged null. Only inverter
     * components are queried, with the default SUM aggregation and no Ksem processing.
     */
    suspend fun getPlantGeneration(plantId: String?, historyQuery: HistoryQuery): EnergyData? {
        Logger.d("NetworkRepository", "Getting plant generation. Plant ID - $plantId, query - $historyQuery")
        try {
            val dataSourcesAP = dataSources.getDataSources(plantId!!) ?: return null
            val components = dataSourcesAP.flatMap { it.components }
            val inverterDeviceComponents = components.filter {
                it.type == ComponentDTO.ComponentType.INVERTER
            }
            val devicesTimeSeries = getDevicesData(
                historyQuery,
                generationDataTypes,
                inverterDeviceComponents
            ) ?: return null
            // Series whose dataPoints is null are skipped, and points from all inverters are
            // merged into one list.
            val dataPoints = devicesTimeSeries.timeSeries.mapNotNull { it.dataPoints }.flatten()
            val groupedByTimestamp = dataPoints.groupBy { it.timestamp }
            // Points sharing a timestamp are added together. For example, two inverters reporting
            // 1.5 and 2.0 at the same time give one entry of 3.5. groupBy keeps the order in which
            // timestamps first appear.
            val summedPowerByTimestamp = groupedByTimestamp.map {
                val timestamp = it.key
                val summedPower = it.value.sumOf { it.value }
                EnergyResponse(
                    value = summedPower,
                    dateTime = timestamp
                )
            }
            return EnergyData(summedPowerByTimestamp)
        } catch (e: Exception) {
            Logger.e(e)
            return null
        }
    }

    fun getPlantGenerationAsync(
        plantId: String,
        historyQuery: HistoryQuery,
        completion: (EnergyData?) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            completion(getPlantGeneration(plantId, historyQuery))
        }
    }

    /**
     * Unlike the energy and power paths, no battery filtering is applied. Components come from
     * Ksem's consumption selection, and only the consumption part of the aggregated energy data is
     * returned.
     */
    suspend fun getPlantConsumption(plantId: String?, historyQuery: HistoryQuery): ConsumptionData? {
        Logger.d("NetworkRepository", "Getting plant consumption. Plant ID - $plantId, query - $historyQuery")
        try {
            val dataSourcesAP = dataSources.getDataSources(plantId!!) ?: return null
            val isKsemInclude = dataSourcesAP.hasKsemSource
            val consumptionDataSourcesDevices = dataSourcesAP.map {
                Ksem.getConsumptionDataSourcesDevices(isKsemInclude, it)
            }
            val dataTypes = getConsumptionDataTypes(isKsemInclude)
            val componentDTOs = consumptionDataSourcesDevices.flatMap { it.devices }
            // Default SUM aggregation, matching the hourly-yield type in consumptionDataTypes.
            val devicesTimeSeries = getDevicesData(historyQuery, dataTypes, componentDTOs) ?: return null
            val dataSourceKsemSyncData = dataSourcesAP.map { it.id to Ksem.isKsemDatasource(it) }
            val deviceData = DeviceData(
                devicesData = devicesTimeSeries.timeSeries,
                deviceKsem = dataSourceKsemSyncData
            )
            val isKsemConnected = Ksem.isKsemConnected(dataSourcesAP, deviceData)
            val ksemDataSources = dataSourcesAP.filter {
                Ksem.isKsemDatasource(it) && it.components.any { component ->
                    component.device?.deviceType?.lowercase() == "KSEM".lowercase()
                }
            }
            val devicesEnergyData =
                Ksem.getDevicesEnergyData(
                    isKsemConnected,
                    deviceData,
                    historyQuery,
                    ksemDataSources.map { it.id }
                )
            return devicesEnergyData.consumption
        } catch (e: Exception) {
            Logger.e(e)
            return null
        }
    }

    fun getPlantConsumptionAsync(
        plantId: String,
        historyQuery: HistoryQuery,
        completion: (ConsumptionData?) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            completion(getPlantConsumption(plantId, historyQuery))
        }
    }

    private fun getConsumptionDataTypes(withKsemDataTypes: Boolean): Set<TimeSeriesEntry.DataType> {
        return if (withKsemDataTypes) {
            consumptionDataTypes + ksemDataTypes
        } else {
            consumptionDataTypes
        }
    }

    /**
     * A null result, from missing data or a failure, becomes 0.0, so callers cannot tell an error
     * from zero consumption.
     */
    suspend fun getLast24HoursConsumption(plantId: String): Double {
        Logger.d("NetworkRepository", "Getting last 24 hours consumption. Plant ID - $plantId")
        val plantConsumption = getPlantConsumption(plantId, HistoryQuery.last24Hours)
        return plantConsumption?.totalConsumption ?: 0.0
    }

    fun getLast24HoursPlantConsumptionAsync(
        plantId: String,
        completion: (Double) -> Unit
    ) {
        // Same GlobalScope launch as the other Async methods; completion always receives a number.
        GlobalScope.launch(applicationDispatcher) {
            completion(getLast24HoursConsumption(plantId))
        }
    }

    /**
     * Maps the shared energy pipeline's output onto PlantData for the query held by the period.
     * The battery device lists returned alongside are ignored.
     */
    suspend fun getPeriodData(plant: Plant, period: Period): PlantData? {
        try {
            Logger.d("NetworkRepository", "Getting period data for plant (${plant.id}")
            // includeKsemData is not read by getEnergyQuatefenData; KSEM data types are still added
            // whenever a KSEM source exists.
            val (devicesData, _) = getEnergyQuatefenData(plant, period.query, includeKsemData = false)
                ?: return null
            return PlantData(
                homeConsumption = devicesData.consumption,
                homeGeneration = devicesData.generation,
                feedInEnergyData = devicesData.feedIn,
                selfConsumptionData = devicesData.selfConsumption,
                batteryCharge = devicesData.batteryCharge,
                period = period,
                plant = plant,
                infoValues = devicesData.getInfoValues(plant),
                wallbox = devicesData.wallbox
            )
        } catch (e: Exception) {
            Logger.e(e)
            return null
        }
    }

    fun getPeriodDataAsync(
        plant: Plant,
        period: Period,
        completion: (PlantData?) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            completion(getPeriodData(plant, period))
        }
    }

    /**
     * Builds and sends a single time-series request for all given components. Device ids are
     * de-duplicated, and components without a device add no id. Data points come from the
     * components for the requested types. dataOrNull yields null for an unsuccessful response, and
     * exceptions thrown by the client reach the caller's catch.
     */
    private suspend fun getDevicesData(
        historyQuery: HistoryQuery,
        dataTypes: Set<TimeSeriesEntry.DataType>,
        componentDTOs: List<ComponentDTO>,
        aggregation: TimeSeriesInput.AggregationFunction = TimeSeriesInput.AggregationFunction.SUM,
    ): TimeSeries? {
        val deviceIds = componentDTOs.mapNotNull { it.device?.id }.toSet()
        val dataPoints = componentDTOs.toUniqueDataPoints(dataTypes)
        // Start, end and interval all come from the history query, so the query alone decides the
        // time range and bucket size.
        val timeSeriesInput = TimeSeriesInput(
            deviceIds,
            dataPoints,
            historyQuery.startDateTime,
            historyQuery.endDateTime,
            historyQuery.aggregation.aggregationInterval,
            aggregation,
            false
        )
        return dataClient.getTimeSeries(timeSeriesInput).dataOrNull
    }

    companion object {
        private const val TAG = "NetworkRepository"
    }

    /**
     * Includes DC_HOURLY_YIELD_IN and STATE_OF_CHARGE, which the power path averages like the
     * power types.
     */
    private val powerDataTypes = setOf(
        TimeSeriesEntry.DataType.AC_ACTIVE_POWER,
        TimeSeriesEntry.DataType.DC_POWER_IN,
        TimeSeriesEntry.DataType.STATE_OF_CHARGE,
        TimeSeriesEntry.DataType.DC_HOURLY_YIELD_IN
    )
    private val energyDataTypes = setOf(
        TimeSeriesEntry.DataType.AC_HOURLY_YIELD,
        TimeSeriesEntry.DataType.DC_HOURLY_YIELD_IN,
        TimeSeriesEntry.DataType.STATE_OF_CHARGE
    )
    /**
     * Consumption and generation both request only AC hourly yield; they differ in which
     * components are queried.
     */
    private val consumptionDataTypes = setOf(TimeSeriesEntry.DataType.AC_HOURLY_YIELD)
    private val generationDataTypes = setOf(TimeSeriesEntry.DataType.AC_HOURLY_YIELD)
    /**
     * Per-phase active power, added to a request only when a plant has a KSEM source.
     */
    private val ksemDataTypes = setOf(
        TimeSeriesEntry.DataType.AC_ACTIVE_POWER_L1,
        TimeSeriesEntry.DataType.AC_ACTIVE_POWER_L2,
        TimeSeriesEntry.DataType.AC_ACTIVE_POWER_L3
    )
}
