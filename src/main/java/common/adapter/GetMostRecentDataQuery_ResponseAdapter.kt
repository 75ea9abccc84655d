/*
 * Converts the JSON response of GetMostRecentDataQuery to and from its model classes through
 * Apollo's Adapter interface. Data reads the top-level list and passes each element to
 * MostRecentDeviceData, which hands its nested objects to Device and DataType. Fields of the
 * QuatefenLong, DateTime and Decimal scalar types go through adapters looked up in the
 * CustomScalarAdapters passed down every call. Each fromJson loops on selectName against its
 * RESPONSE_NAMES until no further listed name is returned, then builds the model. Each toJson
 * writes the fields in a fixed order.
 */
package common.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import common.GetMostRecentDataQuery
import common.date.DateTime
import common.type.Decimal
import common.type.DeviceType
import common.type.QuatefenLong
import common.type.adapter.DeviceType_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName", "RemoveExplicitTypeArguments")
object GetMostRecentDataQuery_ResponseAdapter {
  object Data : Adapter<GetMostRecentDataQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMostRecentDataQuery.Data {
      // Stays null when the key is absent or holds JSON null, and Data accepts null, so a missing
      // list does not fail parsing.
      var mostRecentDeviceDatas: List<GetMostRecentDataQuery.MostRecentDeviceData>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() wraps the whole list, so a JSON null yields null and [] yields an empty
          // list, but a null element inside the list is not accepted by obj().
          0 -> mostRecentDeviceDatas = MostRecentDeviceData.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMostRecentDataQuery.Data(
          mostRecentDeviceDatas = mostRecentDeviceDatas
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMostRecentDataQuery.Data) {
      writer.name("mostRecentDeviceDatas")
      // The wrapper chain matches the one used for reading, so a null list is written back as JSON
      // null.
      MostRecentDeviceData.obj().list().nullable().toJson(writer, customScalarAdapters, value.mostRecentDeviceDatas)
    }

    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "mostRecentDeviceDatas"
    )
  }

  object MostRecentDeviceData : Adapter<GetMostRecentDataQuery.MostRecentDeviceData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMostRecentDataQuery.MostRecentDeviceData {
      var deviceId: Long? = null
      var value: Double? = null
      // All five locals start null so that a field missing from the JSON can be detected once the
      // loop ends.
      var device: GetMostRecentDataQuery.Device? = null
      var dataType: GetMostRecentDataQuery.DataType? = null
      var timestamp: DateTime? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The scalar adapter is looked up by QuatefenLong.type at every call, so one must be
          // registered in customScalarAdapters, or this lookup fails before anything is parsed.
          0 -> deviceId = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> device = Device.obj().fromJson(reader, customScalarAdapters)
          2 -> dataType = DataType.obj().fromJson(reader, customScalarAdapters)
          // The fully qualified common.type.DateTime is the scalar type used for the lookup, while
          // the imported DateTime is the Kotlin value type it produces.
          3 -> timestamp = customScalarAdapters.responseAdapterFor<DateTime>(common.type.DateTime.type).fromJson(reader, customScalarAdapters)
          4 -> value = customScalarAdapters.responseAdapterFor<Double>(Decimal.type).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException if its field was missing or JSON null, so all five
      // fields are required.
      return GetMostRecentDataQuery.MostRecentDeviceData(
          deviceId = deviceId!!,
          device = device!!,
          dataType = dataType!!,
          timestamp = timestamp!!,
          value = value!!
      )
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES, using the same registered scalar
     * adapters as fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMostRecentDataQuery.MostRecentDeviceData) {
      writer.name("deviceId")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.deviceId)
      writer.name("device")
      Device.obj().toJson(writer, customScalarAdapters, value.device)
      writer.name("dataType")
      DataType.obj().toJson(writer, customScalarAdapters, value.dataType)
      writer.name("timestamp")
      customScalarAdapters.responseAdapterFor<DateTime>(common.type.DateTime.type).toJson(writer, customScalarAdapters, value.timestamp)
      writer.name("value")
      customScalarAdapters.responseAdapterFor<Double>(Decimal.type).toJson(writer, customScalarAdapters, value.value)
    }

    /**
     * Indexes 0 to 4 map to deviceId, device, dataType, timestamp and value, which is the order
     * the when branches expect.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "deviceId",
      "device",
      "dataType",
      "timestamp",
      "value"
    )
  }

  object Device : Adapter<GetMostRecentDataQuery.Device> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMostRecentDataQuery.Device {
      var id: Long? = null
      var uniqueIdentifier: String? = null
      var type: DeviceType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> uniqueIdentifier = StringAdapter.fromJson(reader, customScalarAdapters)
          // type is read through nullable(), so a missing or null type leaves the field null
          // instead of failing like id and uniqueIdentifier.
          2 -> type = DeviceType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and uniqueIdentifier are forced with !!, while type is passed on as read and may be
      // null.
      return GetMostRecentDataQuery.Device(
          id = id!!,
          uniqueIdentifier = uniqueIdentifier!!,
          type = type
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMostRecentDataQuery.Device) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("uniqueIdentifier")
      StringAdapter.toJson(writer, customScalarAdapters, value.uniqueIdentifier)
      writer.name("type")
      // nullable() lets a null type be written as JSON null.
      DeviceType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "uniqueIdentifier",
      "type"
    )
  }

  object DataType : Adapter<GetMostRecentDataQuery.DataType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMostRecentDataQuery.DataType {
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is the only field and is required, so a DataType object without it throws here.
      return GetMostRecentDataQuery.DataType(
          name = name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMostRecentDataQuery.DataType) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "name"
    )
  }
}
