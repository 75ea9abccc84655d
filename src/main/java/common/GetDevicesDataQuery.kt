/*
 * Describes the GetDevicesData GraphQL query for Apollo. It asks deviceData for the given devices
 * and data types between from and to, aggregated per interval with the chosen statistic.
 * GetDevicesDataQuery_VariablesAdapter writes every variable from this object, and the reply is
 * parsed into Data, whose aggregate holds the returned time series with their points.
 */
package common

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import common.adapter.GetDevicesDataQuery_ResponseAdapter
import common.adapter.GetDevicesDataQuery_VariablesAdapter
import common.date.DateTime
import common.selections.GetDevicesDataQuerySelections
import common.type.AggregationInterval
import common.type.AggregationStatistic
import common.type.DeviceType

/**
 * The devices' data of the given types between two dates, aggregated by [interval].
 */
data class GetDevicesDataQuery(
    val devicesId: List<Long>,
    val dataType: List<String>,
    val from: DateTime,
    val to: DateTime,
    val interval: AggregationInterval,
    val aggregationStatistic: AggregationStatistic,
    val fillGaps: Optional<Boolean?> = Optional.Absent,
) : Query<GetDevicesDataQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passing this gives the adapter all seven properties at once; their names must match the
        // variables declared in OPERATION_DOCUMENT.
        GetDevicesDataQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = GetDevicesDataQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = common.type.Query.type)
        .selections(GetDevicesDataQuerySelections.__root)
        .build()

    data class Data(val deviceData: DeviceData?) : Query.Data

    data class DeviceData(val aggregate: Aggregate)

    /**
     * The list entries are nullable, so callers must skip null series.
     */
    data class Aggregate(val timeSeries: List<TimeSeries?>)

    /**
     * deviceId and dataType are nullable, whereas device and its id are not.
     */
    data class TimeSeries(val deviceId: Long?, val dataType: String?, val device: Device, val points: List<Point>)

    data class Device(val id: Long, val uniqueIdentifier: String, val type: DeviceType?)

    /**
     * Only value is nullable; timestamp and aggregatedCount are present in every parsed point.
     */
    data class Point(val timestamp: DateTime, val value: Double?, val aggregatedCount: Int)

    companion object {
        const val OPERATION_NAME: String = "GetDevicesData"

        /**
         * Each client variable feeds a differently named server argument: devicesId goes to
         * deviceIds, dataType to dataTypes, from and to into dateSelector, interval to
         * byTimeInterval, aggregationStatistic to statistic, and fillGaps to padWithNull. Only
         * fillGaps is declared without !, which matches its Optional type.
         */
        const val OPERATION_DOCUMENT: String =
            "query GetDevicesData(${'$'}devicesId: [Long!]!, ${'$'}dataType: [String!]!, ${'$'}from: DateTime!, " +
                "${'$'}to: DateTime!, ${'$'}interval: AggregationInterval!, " +
                "${'$'}aggregationStatistic: AggregationStatistic!, ${'$'}fillGaps: Boolean) { " +
                "deviceData(dataTypes: ${'$'}dataType, dateSelector: { from: ${'$'}from, to: ${'$'}to }, " +
                "deviceIds: ${'$'}devicesId, padWithNull: ${'$'}fillGaps) { " +
                "aggregate(byTimeInterval: ${'$'}interval, statistic: ${'$'}aggregationStatistic) { " +
                "timeSeries { deviceId dataType device { id uniqueIdentifier type } " +
                "points { timestamp value aggregatedCount } } } } }"

        val OPERATION_ID: String = operationId(OPERATION_DOCUMENT)
    }
}
