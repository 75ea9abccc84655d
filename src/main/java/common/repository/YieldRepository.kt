/*
 * Fetches AC hourly yield totals, either for one inverter over a history query's time window or
 * for the components of every device over one calendar year. Both paths request time series summed
 * per interval without gap filling, then add the returned values as doubles. A thrown exception is
 * logged and becomes a null result, as does a missing data payload. The Async variants run the
 * suspend versions on GlobalScope and pass the result to a callback.
 */
package common.repository

import common.model.history.HistoryQuery
import common.restApi.data.TimeSeriesEntry.ComponentType.INVERTER
import common.restApi.data.TimeSeriesEntry.DataType.AC_HOURLY_YIELD
import common.restApi.data.TimeSeriesInput
import common.restApi.data.TimeSeriesInput.AggregationFunction
import common.restApi.data.client.DataClient
import common.restApi.data.getDeviceDataTimeOnTimeSeries
import common.restApi.device.ComponentDTO
import common.restApi.device.client.DeviceClient
import common.restApi.device.toUniqueDataPoints
import crossplatform.coroutines.applicationDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logger.Logger

class YieldRepository(
    private val dataClient: DataClient,
    private val deviceClient: DeviceClient
) {
    suspend fun getInverterYield(inverterId: Long, invertedUUID: String, query: HistoryQuery): Double? {
        val response = try {
            dataClient.getTimeSeries(TimeSeriesInput(
                deviceIds = setOf(inverterId),
                dataPoints = mapOf(
                    invertedUUID to setOf(AC_HOURLY_YIELD)
                ),
                from = query.startDateTime,
                to = query.endDateTime,
                interval = query.aggregation.aggregationInterval,
                aggregationFunction = AggregationFunction.SUM,
                fillGaps = false
            ))
        } catch (e: Exception) {
            Logger.error(e)
            return null
        }

        return try {
            // A response without data returns null directly from the function, skipping the sum.
            val timeSeries = response.dataOrNull?.timeSeries ?: return null
            val result = timeSeries.getDeviceDataTimeOnTimeSeries(INVERTER, AC_HOURLY_YIELD)

            // A null series result stays null through the safe call, while an empty series sums to
            // 0.0, so callers can tell no data from zero yield.
            result?.sumOf { it.value.toDouble() }
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
    }

    fun getInverterYieldAsync(
        inverterId: Long,
        invertedUUID: String,
        query: HistoryQuery,
        callback: (Double?) -> Unit
    ) {
        // The launched job is not returned, so callers cannot cancel it; the callback runs on
        // applicationDispatcher.
        GlobalScope.launch(applicationDispatcher) {
            callback(getInverterYield(inverterId, invertedUUID, query))
        }
    }

    suspend fun getYearlyYield(
        year: Int
    ): Double? {
        val deviceResponse = try {
            // Int.MAX_VALUE as page size asks for every device in a single page.
            deviceClient.getAll(
                pageSize = Int.MAX_VALUE,
            )
        } catch (e: Exception) {
            Logger.error(e)
            return null
        }

        val response = try {
            val content = deviceResponse.dataOrNull?.content ?: return null
            // Components of all devices are merged into one list; a device with no components adds
            // nothing.
            val components = content
                .fold(mutableListOf<ComponentDTO>()) { list, deviceDTO ->
                    list.addAll(deviceDTO.components)
                    list
                }

            val query = HistoryQuery.getYear(year)
            // Device ids come from each component's device reference; components without one are
            // dropped and duplicate ids collapse in the set.
            dataClient.getTimeSeries(TimeSeriesInput(
                deviceIds = components.mapNotNull { it.device?.id }.toSet(),
                dataPoints = components.toUniqueDataPoints(setOf(
                    AC_HOURLY_YIELD
                )),
                from = query.startDateTime,
                to = query.endDateTime,
                interval = query.aggregation.aggregationInterval,
                aggregationFunction = AggregationFunction.SUM,
                fillGaps = false
            ))
        } catch (e: Exception) {
            Logger.error(e)
            return null
        }

        return try {
            val timeSeries = response.dataOrNull ?: return null
            // Values from every series are summed together, not filtered by component type, and
            // series with null dataPoints are skipped.
            timeSeries.timeSeries
                .mapNotNull { it.dataPoints }
                .flatten()
                .sumOf { it.value.toDouble() }
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
    }

    fun getYearlyYieldAsync(
        year: Int,
        callback: (Double?) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            callback(getYearlyYield(year))
        }
    }
}
