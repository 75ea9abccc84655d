/*
 * Gathers the home screen's totals for all inverter components. It fetches every device, keeps the
 * components of type INVERTER, asks the data client for their latest AC active power, then calls
 * getPlantsGeneration for the today, thisYear and getOverall queries. It packs the device count,
 * capacity and yields into HomeDetailsData. getPlantsGeneration builds a summed time-series
 * request and adds up values across devices per timestamp. A missing response or an exception
 * anywhere gives null rather than partial data. getDetailsAsync wraps getDetails for callers that
 * want a callback.
 */
package common.repository

import common.model.EnergyResponse
import common.model.aggregated.EnergyData
import common.model.history.HistoryQuery
import common.restApi.data.TimeSeriesEntry
import common.restApi.data.TimeSeriesInput
import common.restApi.data.TimeSeriesLatestInput
import common.restApi.data.client.DataClient
import common.restApi.device.ComponentDTO
import common.restApi.device.toUniqueDataPoints
import common.restApi.device.client.DeviceClient
import crossplatform.coroutines.applicationDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logger.Logger

class DetailsRepository(
    private val dataClient: DataClient,
    private val deviceClient: DeviceClient,
) {

    private suspend fun getPlantsGeneration(list: List<ComponentDTO>, query: HistoryQuery): EnergyData? {
        return try {

            // Components without a device are dropped, and the set collapses repeats when several
            // inverters report the same device id.
            val deviceIds = list.mapNotNull { device -> device.device?.id }.toSet()
            val dataPoints = list.toUniqueDataPoints(
                setOf(
                    TimeSeriesEntry.DataType.AC_ACTIVE_POWER
                )
            )

            val latestRequest = TimeSeriesInput(
                deviceIds = deviceIds,
                dataPoints = dataPoints,
                from = query.startDateTime,
                to = query.endDateTime,
                interval = query.aggregation.aggregationInterval,
                aggregationFunction = TimeSeriesInput.AggregationFunction.SUM,
                fillGaps = false
            )

            // A missing payload returns null rather than empty EnergyData, which makes getDetails
            // give up.
            val timeSeries = dataClient.getTimeSeries(latestRequest).dataOrNull ?: return null
            // Sum the values of all devices per timestamp
            val data = timeSeries.timeSeries.mapNotNull {
                it.dataPoints
            }.flatten().groupBy {
                it.timestamp
            }.map {
                EnergyResponse(it.value.sumOf { i -> i.value }, it.key)
            }

            EnergyData(data)
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
    }

    suspend fun getDetails(): HomeDetailsData? {
        try {
            // One page of Int.MAX_VALUE asks for every device at once, and totalElements below
            // becomes the plant count.
            val devices = deviceClient.getAll(pageSize = Int.MAX_VALUE).dataOrNull ?: return null
            val inverters = devices.content.flatMap { device ->
                device.components.filter {
                    it.type == ComponentDTO.ComponentType.INVERTER
                }
            }

            val deviceIds = inverters.mapNotNull { device -> device.device?.id }.toSet()
            val dataPoints = inverters.toUniqueDataPoints(
                setOf(
                    TimeSeriesEntry.DataType.AC_ACTIVE_POWER
                )
            )

            val latestRequest = TimeSeriesLatestInput(
                deviceIds = deviceIds,
                dataPoints = dataPoints
            )

            val timeSeries = dataClient.getTimeSeriesLatest(latestRequest).dataOrNull ?: return null

            // The three queries run one after another, and a null from any of them discards the
            // whole result.
            val today = getPlantsGeneration(inverters, HistoryQuery.today) ?: return null
            val year = getPlantsGeneration(inverters, HistoryQuery.thisYear) ?: return null
            val overall = getPlantsGeneration(inverters, HistoryQuery.getOverall()) ?: return null

            // A missing capacity counts as 0.0, and currentPower adds the latest value of every
            // returned data point across all devices.
            return HomeDetailsData(
                installedPlants = devices.totalElements,
                installedPower = inverters.sumOf { it.capacity ?: 0.0 },
                currentPower = timeSeries.timeSeries.mapNotNull { it.dataPoints }.flatten().sumOf { it.value },
                dailyYield = today.value,
                yearlyYield = year.value,
                overallYield = overall.value
            )
        } catch (e: Exception) {
            Logger.error(e)
        }
        // Reached only after an exception has been logged.
        return null
    }

    fun getDetailsAsync(callback: (HomeDetailsData?) -> Unit) {
        // The callback runs on applicationDispatcher, and the launched job is not tied to any
        // caller's lifecycle.
        GlobalScope.launch(applicationDispatcher) {
            // A null from getDetails is passed on unchanged, so the callback must handle it.
            callback(getDetails())
        }
    }
}
