/*
 * Converts the GetLiveDataQuery response between JSON and Kotlin objects: Data holds a list of
 * MostRecentDeviceData, and each of these embeds a Device and a DataType object. Every fromJson
 * reads the fields matched by selectName into locals and constructs the object after the loop,
 * asserting required fields with !!. Every toJson writes all fields by name in RESPONSE_NAMES
 * order. The same CustomScalarAdapters flows into every nested call and must provide adapters for
 * the QuatefenLong, DateTime and Decimal scalars, since deviceId, id, timestamp and value are read
 * and written only through those registrations.
 */
package common.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import common.GetLiveDataQuery
import common.date.DateTime
import common.type.Decimal
import common.type.DeviceType
import common.type.QuatefenLong
import common.type.adapter.DeviceType_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
        "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
        "unused", "UNCHECKED_CAST", "ClassName", "REDUNDANT_PROJECTION", "REDUNDANT_PROJECTION")

object GetLiveDataQuery_ResponseAdapter {
  public object Data : Adapter<GetLiveDataQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("mostRecentDeviceDatas")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLiveDataQuery.Data {
      var mostRecentDeviceDatas: List<GetLiveDataQuery.MostRecentDeviceData>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list itself may be null, but its elements have no _nullable wrapper, unlike nodes
          // in the device-errors adapter, so every entry must be a MostRecentDeviceData object.
          0 -> mostRecentDeviceDatas = Adapters._nullable(
              Adapters._list(Adapters._obj(MostRecentDeviceData))).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetLiveDataQuery.Data(
        mostRecentDeviceDatas = mostRecentDeviceDatas
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveDataQuery.Data,
    ) {
      writer.name("mostRecentDeviceDatas")
      Adapters._nullable(Adapters._list(Adapters._obj(MostRecentDeviceData))).toJson(writer,
          customScalarAdapters, value.mostRecentDeviceDatas)
    }
  }

  public object MostRecentDeviceData : Adapter<GetLiveDataQuery.MostRecentDeviceData> {
    /**
     * selectName returns the index of a matched name in this list, so in the branches below 0
     * means deviceId and 4 means value.
     */
    public val RESPONSE_NAMES: List<String> = listOf("deviceId", "device", "dataType", "timestamp",
        "value")

    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLiveDataQuery.MostRecentDeviceData {
      var deviceId: Long? = null
      var device: GetLiveDataQuery.Device? = null
      var dataType: GetLiveDataQuery.DataType? = null
      var timestamp: DateTime? = null
      var value: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> deviceId = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type)
              .fromJson(reader, customScalarAdapters)
          // device and dataType are nested objects decoded by the Device and DataType adapters
          // below, and the !! checks further down require both to be present.
          1 -> device = Adapters._obj(Device).fromJson(reader, customScalarAdapters)
          2 -> dataType = Adapters._obj(DataType).fromJson(reader, customScalarAdapters)
          3 -> timestamp = customScalarAdapters.responseAdapterFor<DateTime>(common.type.DateTime.type)
              .fromJson(reader, customScalarAdapters)
          // value is read as a Double through whatever adapter is registered for the Decimal
          // scalar.
          4 -> value = customScalarAdapters.responseAdapterFor<Double>(Decimal.type)
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field here is required: if, say, the timestamp key is absent, timestamp stays null
      // and timestamp!! throws a NullPointerException.
      return GetLiveDataQuery.MostRecentDeviceData(
        deviceId = deviceId!!,
        device = device!!,
        dataType = dataType!!,
        timestamp = timestamp!!,
        value = value!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveDataQuery.MostRecentDeviceData,
    ) {
      writer.name("deviceId")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters,
          value.deviceId)
      // The nested objects are written through the same _obj wrappers that fromJson uses, so both
      // directions handle them alike.
      writer.name("device")
      Adapters._obj(Device).toJson(writer, customScalarAdapters, value.device)
      writer.name("dataType")
      Adapters._obj(DataType).toJson(writer, customScalarAdapters, value.dataType)
      writer.name("timestamp")
      // common.type.DateTime is qualified because the imported DateTime names the common.date
      // class that the value is parsed into.
      customScalarAdapters.responseAdapterFor<DateTime>(common.type.DateTime.type).toJson(writer,
          customScalarAdapters, value.timestamp)
      writer.name("value")
      // value.value is the Decimal field of the MostRecentDeviceData parameter named value, and it
      // is written through the Decimal scalar adapter as a Double.
      customScalarAdapters.responseAdapterFor<Double>(Decimal.type).toJson(writer, customScalarAdapters,
          value.value)
    }
  }

  public object Device : Adapter<GetLiveDataQuery.Device> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "uniqueIdentifier", "type")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLiveDataQuery.Device {
      var id: Long? = null
      var uniqueIdentifier: String? = null
      var type: DeviceType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id uses the QuatefenLong scalar adapter, the same one deviceId uses in
          // MostRecentDeviceData.
          0 -> id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader,
              customScalarAdapters)
          1 -> uniqueIdentifier = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // type is the only optional field of Device: a JSON null or a missing key leaves it
          // null, while id and uniqueIdentifier are asserted below.
          2 -> type =
              Adapters._nullable(DeviceType_ResponseAdapter).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLiveDataQuery.Device(
        id = id!!,
        uniqueIdentifier = uniqueIdentifier!!,
        type = type
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveDataQuery.Device,
    ) {
      // id is written with the same QuatefenLong adapter that fromJson uses to read it.
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters,
          value.id)
      writer.name("uniqueIdentifier")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.uniqueIdentifier)
      writer.name("type")
      Adapters._nullable(DeviceType_ResponseAdapter).toJson(writer, customScalarAdapters,
          value.type)
    }
  }

  public object DataType : Adapter<GetLiveDataQuery.DataType> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLiveDataQuery.DataType {
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // DataType carries only name, which is required, so an object without it fails at
          // name!!.
          0 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLiveDataQuery.DataType(
        name = name!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveDataQuery.DataType,
    ) {
      writer.name("name")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
