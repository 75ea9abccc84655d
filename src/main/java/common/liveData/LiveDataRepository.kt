/*
 * Builds a live-data snapshot for one plant. getLiveData loads the plant's data sources, keeps the
 * checked-in ones and requests their latest time-series values for six fixed data types. It drops
 * points older than seven days and passes the resulting DeviceLiveData through the Ksem,
 * KsemLiveData and mapper helpers, whose outputs are assembled into a PlantLiveData. A missing
 * source list, a missing response or any thrown exception yields null. getLiveDataAsync runs the
 * same work in a coroutine and hands the result to a callback.
 */
package common.liveData

import common.date.DateTime
import common.ksem.Ksem
import common.ksem.KsemLiveData
import common.liveData.mapper.ConsumptionMapper
import common.liveData.mapper.GenerationMapper
import common.liveData.model.PlantLiveData
import common.liveData.model.StateOfCharge
import common.model.Plant
import common.model.api.DeviceLiveData
import common.repository.DataSources
import common.repository.hasKsemSource
import common.repository.isCheckedIn
import common.repository.isWallboxAvailable
import common.restApi.data.TimeSeriesEntry
import common.restApi.data.TimeSeriesEntry.DataType
import common.restApi.data.TimeSeriesLatestInput
import common.restApi.data.client.DataClient
import common.restApi.device.toUniqueDataPoints
import common.wallbox.WallboxMapper
import crossplatform.coroutines.applicationDispatcher
import korlibs.time.TimeSpan
import korlibs.time.fromDays
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logger.Logger

class LiveDataRepository(
    private val dataSources: DataSources,
    private val dataClient: DataClient,
) {

    /**
     * Returns null when the response has no data or no time series, which makes getLiveData return
     * null as well.
     */
    private suspend fun getDevicesMostRecentData(
        dataSourceIds: Set<Long>,
        dataPoints: Map<String, Set<DataType>>,
    ): List<TimeSeriesEntry>? {
        return dataClient
            .getTimeSeriesLatest(
                TimeSeriesLatestInput(dataSourceIds, dataPoints),
            )
            .dataOrNull?.timeSeries
    }

    suspend fun getLiveData(plant: Plant): PlantLiveData? {
        return try {
            Logger.log("LiveDataRepository", "Getting live data for plant (${plant.id}")
            dataSources
                .getDataSources(plant.id, true)
                ?.let { list ->
                    val allDataSources = list.hasKsemSource.let { hasKsemSource ->
                        list.map { Ksem.getDataSourceDevices(hasKsemSource, it) }
                    }
                    // Only checked-in sources supply the ids and devices for the request; the
                    // unfiltered list is still used later for the KSEM flags and wallbox
                    // availability.
                    val checkedInDataSources = allDataSources.filter { it.isCheckedIn }
                    // The cutoff is taken once, so every entry is compared against the same
                    // instant; with a strict comparison, a point exactly 168 hours old is dropped.
                    val to7DaysBack = DateTime.now().commonDateTime - TimeSpan.fromDays(7)
                    // The set removes duplicate ids when several sources share one.
                    val dataSourceIds = checkedInDataSources.map { it.id }.toSet()
                    // Device data points are narrowed to these six data types before the request,
                    // so other types never reach the mappers.
                    val dataPoints =
                        checkedInDataSources.flatMap { it.devices }.toUniqueDataPoints(
                            setOf(
                                DataType.AC_ACTIVE_POWER,
                                DataType.DC_POWER_IN,
                                DataType.DC_POWER_OUT,
                                DataType.DC_POWER,
                                DataType.STATE_OF_CHARGE,
                                DataType.BATTERY_LOADING_CYCLES,
                            ),
                        )
                    getDevicesMostRecentData(dataSourceIds, dataPoints)?.let { timeSeries ->
                        val deviceLiveData = DeviceLiveData(
                            // Only data points newer than seven days are kept
                            timeSeries.map {
                                // orEmpty turns a null point list into an empty one, so the entry
                                // is kept with no points instead of failing the filter.
                                it.copy(
                                    dataPoints = it.dataPoints.orEmpty()
                                        .filter { dataPoint ->
                                            dataPoint.timestamp.commonDateTime > to7DaysBack
                                        },
                                )
                            },
                            list.map { it.id to Ksem.isKsemDatasource(it) },
                        )
                        // The connection check receives the full source list, not just the
                        // checked-in sources.
                        val ksemConnected = Ksem.isKsemConnected(list, deviceLiveData)
                        val devicesLiveData = KsemLiveData.getDevicesLiveData(ksemConnected, deviceLiveData)
                        val invertersLiveData =
                            KsemLiveData.getInvertersLiveData(checkedInDataSources, deviceLiveData)
                        // This filters the raw source list rather than the device-expanded
                        // allDataSources used for the request.
                        val ksemInverters = KsemLiveData.getKsemInverters(list.filter { it.isCheckedIn })
                        val latestTimeStamp = KsemLiveData.getLatestTimeStamp(deviceLiveData)
                        // Wallbox availability is judged from all sources, checked in or not.
                        val wallbox = WallboxMapper.map(deviceLiveData, list.isWallboxAvailable())
                        val consumption = ConsumptionMapper.map(devicesLiveData)
                        val generation = GenerationMapper.map(devicesLiveData, invertersLiveData)
                        val stateOfCharge = StateOfCharge(KsemLiveData.getBatteriesData(deviceLiveData))
                        PlantLiveData(
                            latestTimeStamp,
                            consumption,
                            generation,
                            stateOfCharge,
                            wallbox,
                            invertersLiveData,
                            ksemInverters,
                        )
                    }
                }
        } catch (e: Exception) {
            // The caller sees only null, so failures are visible only through this log.
            Logger.logException(e)
            null
        }
    }

    fun getLiveDataAsync(plant: Plant, callback: (PlantLiveData?) -> Unit) {
        // The coroutine is not tied to any caller scope and no Job is returned, so it cannot be
        // cancelled here; the callback runs on applicationDispatcher and receives null on failure.
        GlobalScope.launch(applicationDispatcher) {
            callback.invoke(getLiveData(plant))
        }
    }

}
