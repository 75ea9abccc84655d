/*
 * Reads and writes the JSON response of GetDevicesDataQuery, with one nested adapter object for
 * each level of the result: Data, then DeviceData, then Aggregate, then a list of TimeSeries, each
 * holding a Device and a list of Points. Each fromJson collects fields into local variables in
 * whatever order the reader presents them, then builds the model and applies `!!` to every field
 * the model requires. Each toJson writes the same fields in a fixed order. Nested objects go
 * through `.obj()`, and the QuatefenLong and DateTime scalars go through whatever adapters are
 * registered in customScalarAdapters, so both directions depend on those registrations.
 */
package common.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import common.GetDevicesDataQuery
import common.date.DateTime
import common.type.DeviceType
import common.type.QuatefenLong
import common.type.adapter.DeviceType_ResponseAdapter

object GetDevicesDataQuery_ResponseAdapter {
  object Data : Adapter<GetDevicesDataQuery.Data> {
    /**
     * The position of each name in this list is the index that selectName returns, so it must
     * match the numbered branches of the `when` in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("deviceData")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDevicesDataQuery.Data {
      var _deviceData: GetDevicesDataQuery.DeviceData? = null
      // Fields may arrive in any order; the else branch ends the loop once selectName no longer
      // returns one of the listed indices.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // deviceData goes through `.nullable()` and is never forced, so a JSON null or a missing
          // key both leave it null.
          0 ->           _deviceData = DeviceData.obj().nullable().fromJson(reader, customScalarAdapters) as GetDevicesDataQuery.DeviceData?
          else -> break
        }
      }
      return GetDevicesDataQuery.Data(
        deviceData = _deviceData
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDevicesDataQuery.Data) {
      writer.name("deviceData")
      DeviceData.obj().nullable().toJson(writer, customScalarAdapters, value.deviceData)
    }
  }

  object DeviceData : Adapter<GetDevicesDataQuery.DeviceData> {
    val RESPONSE_NAMES: List<String> = listOf("aggregate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDevicesDataQuery.DeviceData {
      var _aggregate: GetDevicesDataQuery.Aggregate? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike deviceData, aggregate has no `.nullable()` wrapper, and the `!!` below turns a
          // missing key into a NullPointerException.
          0 ->           _aggregate = Aggregate.obj().fromJson(reader, customScalarAdapters) as GetDevicesDataQuery.Aggregate?
          else -> break
        }
      }
      return GetDevicesDataQuery.DeviceData(
        aggregate = _aggregate!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDevicesDataQuery.DeviceData) {
      writer.name("aggregate")
      Aggregate.obj().toJson(writer, customScalarAdapters, value.aggregate)
    }
  }

  object Aggregate : Adapter<GetDevicesDataQuery.Aggregate> {
    val RESPONSE_NAMES: List<String> = listOf("timeSeries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDevicesDataQuery.Aggregate {
      var _timeSeries: List<GetDevicesDataQuery.TimeSeries?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The elements of the list may be null, but the list itself is required: a missing
          // timeSeries key fails at the `!!` below.
          0 ->           _timeSeries = TimeSeries.obj().nullable().list().fromJson(reader, customScalarAdapters) as List<GetDevicesDataQuery.TimeSeries?>?
          else -> break
        }
      }
      return GetDevicesDataQuery.Aggregate(
        timeSeries = _timeSeries!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDevicesDataQuery.Aggregate) {
      writer.name("timeSeries")
      TimeSeries.obj().nullable().list().toJson(writer, customScalarAdapters, value.timeSeries)
    }
  }

  object TimeSeries : Adapter<GetDevicesDataQuery.TimeSeries> {
    val RESPONSE_NAMES: List<String> = listOf("deviceId", "dataType", "device", "points")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDevicesDataQuery.TimeSeries {
      var _deviceId: Long? = null
      var _dataType: String? = null
      var _device: GetDevicesDataQuery.Device? = null
      var _points: List<GetDevicesDataQuery.Point>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // deviceId is decoded by whatever adapter was registered for the QuatefenLong scalar and
          // is then cast to Long, so that adapter has to yield a Long.
          0 ->           _deviceId = customScalarAdapters.responseAdapterFor<Any>(QuatefenLong.type).nullable().fromJson(reader, customScalarAdapters) as Long?
          1 ->           _dataType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // device and points are required and are checked by `!!` when the model is built;
          // deviceId and dataType may stay null.
          2 ->           _device = Device.obj().fromJson(reader, customScalarAdapters) as GetDevicesDataQuery.Device?
          3 ->           _points = Point.obj().list().fromJson(reader, customScalarAdapters) as List<GetDevicesDataQuery.Point>?
          else -> break
        }
      }
      return GetDevicesDataQuery.TimeSeries(
        deviceId = _deviceId,
        dataType = _dataType,
        device = _device!!,
        points = _points!!
      )
    }

    /**
     * Keys are always written in RESPONSE_NAMES order, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDevicesDataQuery.TimeSeries) {
      writer.name("deviceId")
      customScalarAdapters.responseAdapterFor<Any>(QuatefenLong.type).nullable().toJson(writer, customScalarAdapters, value.deviceId)
      writer.name("dataType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.dataType)
      writer.name("device")
      Device.obj().toJson(writer, customScalarAdapters, value.device)
      writer.name("points")
      Point.obj().list().toJson(writer, customScalarAdapters, value.points)
    }
  }

  object Device : Adapter<GetDevicesDataQuery.Device> {
    val RESPONSE_NAMES: List<String> = listOf("id", "uniqueIdentifier", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDevicesDataQuery.Device {
      var _id: Long? = null
      var _uniqueIdentifier: String? = null
      var _type: DeviceType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike TimeSeries.deviceId, this uses the scalar adapter without `.nullable()`, so id
          // is required, and the result is still cast to Long.
          0 ->           _id = customScalarAdapters.responseAdapterFor<Any>(QuatefenLong.type).fromJson(reader, customScalarAdapters) as Long?
          1 ->           _uniqueIdentifier = StringAdapter.fromJson(reader, customScalarAdapters)
          // type is nullable, so an unknown value is left to DeviceType_ResponseAdapter, and a
          // null or missing value leaves it null.
          2 ->           _type = DeviceType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters) as DeviceType?
          else -> break
        }
      }
      return GetDevicesDataQuery.Device(
        id = _id!!,
        uniqueIdentifier = _uniqueIdentifier!!,
        type = _type
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDevicesDataQuery.Device) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Any>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("uniqueIdentifier")
      StringAdapter.toJson(writer, customScalarAdapters, value.uniqueIdentifier)
      writer.name("type")
      DeviceType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
    }
  }

  object Point : Adapter<GetDevicesDataQuery.Point> {
    val RESPONSE_NAMES: List<String> = listOf("timestamp", "value", "aggregatedCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDevicesDataQuery.Point {
      var _timestamp: DateTime? = null
      var _value: Double? = null
      var _aggregatedCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The simple name DateTime is imported from common.date, so the scalar's type descriptor
          // has to be named in full as common.type.DateTime. The registered adapter must return a
          // common.date.DateTime, or the cast fails.
          0 ->           _timestamp = customScalarAdapters.responseAdapterFor<Any>(common.type.DateTime.type).fromJson(reader, customScalarAdapters) as DateTime?
          1 ->           _value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter does not accept null, so aggregatedCount must be present and non-null;
          // value, read just above it, may be null.
          2 ->           _aggregatedCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetDevicesDataQuery.Point(
        timestamp = _timestamp!!,
        value = _value,
        aggregatedCount = _aggregatedCount!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDevicesDataQuery.Point) {
      writer.name("timestamp")
      customScalarAdapters.responseAdapterFor<Any>(common.type.DateTime.type).toJson(writer, customScalarAdapters, value.timestamp)
      writer.name("value")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("aggregatedCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.aggregatedCount)
    }
  }
}
