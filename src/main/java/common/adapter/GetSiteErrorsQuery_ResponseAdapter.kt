/*
 * Converts the JSON response of GetSiteErrorsQuery to and from its nested Kotlin model classes,
 * with one adapter object per level. Data holds deviceErrors, whose nodes list holds Node entries;
 * each Node holds a Device, whose DataSource holds a list of Metadatum key/value pairs. Each
 * fromJson matches incoming field names against its own RESPONSE_NAMES and passes nested objects
 * down to the next adapter in that chain, and each toJson writes the same names in the same order.
 * The code and timestamp scalars are looked up in the CustomScalarAdapters passed in, under
 * QuatefenLong.type and common.type.DateTime.type.
 */
package common.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import common.GetSiteErrorsQuery
import common.date.DateTime
import common.type.QuatefenLong
import common.type.Severity
import common.type.adapter.Severity_ResponseAdapter

object GetSiteErrorsQuery_ResponseAdapter {
  object Data : Adapter<GetSiteErrorsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSiteErrorsQuery.Data {
      var deviceErrors: GetSiteErrorsQuery.DeviceErrors? = null
      loop@ while (true) {
        // selectName returns the index of the current field's name within RESPONSE_NAMES, and any
        // other result ends the loop. A field absent from the JSON therefore leaves its variable
        // null, so {"deviceErrors": null} and {} both produce Data with deviceErrors = null.
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the braces of the nested object around DeviceErrors.fromJson, and
          // nullable() lets a JSON null through as Kotlin null.
          0 -> deviceErrors = DeviceErrors.obj().nullable().fromJson(reader, customScalarAdapters) as GetSiteErrorsQuery.DeviceErrors?
          else -> break@loop
        }
      }
      return GetSiteErrorsQuery.Data(
        deviceErrors = deviceErrors
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetSiteErrorsQuery.Data) {
      writer.name("deviceErrors")
      DeviceErrors.obj().nullable().toJson(writer, customScalarAdapters, value.deviceErrors)
    }

    val RESPONSE_NAMES: List<String> = listOf("deviceErrors")
  }

  object DeviceErrors : Adapter<GetSiteErrorsQuery.DeviceErrors> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSiteErrorsQuery.DeviceErrors {
      var nodes: List<GetSiteErrorsQuery.Node?>? = null
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Both the list and each element may be null, so [{...}, null] yields a two-item list
          // whose second entry is null.
          0 -> nodes = Node.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters) as List<GetSiteErrorsQuery.Node?>?
          else -> break@loop
        }
      }
      return GetSiteErrorsQuery.DeviceErrors(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetSiteErrorsQuery.DeviceErrors) {
      writer.name("nodes")
      Node.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }

    val RESPONSE_NAMES: List<String> = listOf("nodes")
  }

  object Node : Adapter<GetSiteErrorsQuery.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSiteErrorsQuery.Node {
      var code: kotlin.Long? = null
      var name: kotlin.String? = null
      var message: kotlin.String? = null
      var timestamp: DateTime? = null
      var severity: Severity? = null
      var device: GetSiteErrorsQuery.Device? = null
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The Long for code comes from whatever adapter is registered for QuatefenLong, wrapped
          // so that a JSON null stays null.
          0 -> code = customScalarAdapters.responseAdapterFor<kotlin.Long>(QuatefenLong.type).nullable().fromJson(reader, customScalarAdapters) as kotlin.Long?
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike code, the timestamp adapter is not wrapped in nullable(), so timestamp is
          // treated as a required field.
          3 -> timestamp = customScalarAdapters.responseAdapterFor<DateTime>(common.type.DateTime.type).fromJson(reader, customScalarAdapters) as DateTime
          4 -> severity = Severity_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters) as Severity?
          5 -> device = Device.obj().fromJson(reader, customScalarAdapters) as GetSiteErrorsQuery.Device
          else -> break@loop
        }
      }
      // name, timestamp and device are asserted non-null, so a response missing any of them throws
      // NullPointerException here. code, message and severity may stay null.
      return GetSiteErrorsQuery.Node(
        code = code,
        name = name!!,
        message = message,
        timestamp = timestamp!!,
        severity = severity,
        device = device!!
      )
    }

    /**
     * Writes every field, including nulls, in the same order and under the same names that
     * fromJson selects, so the output can be read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetSiteErrorsQuery.Node) {
      writer.name("code")
      customScalarAdapters.responseAdapterFor<kotlin.Long>(QuatefenLong.type).nullable().toJson(writer, customScalarAdapters, value.code)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("timestamp")
      customScalarAdapters.responseAdapterFor<DateTime>(common.type.DateTime.type).toJson(writer, customScalarAdapters, value.timestamp)
      writer.name("severity")
      Severity_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.severity)
      writer.name("device")
      Device.obj().toJson(writer, customScalarAdapters, value.device)
    }

    /**
     * The position of each name is the branch number used in fromJson: "timestamp" is index 3, and
     * it reaches the branch that fills timestamp. Reordering this list requires renumbering those
     * branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "name", "message", "timestamp", "severity", "device")
  }

  object Device : Adapter<GetSiteErrorsQuery.Device> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSiteErrorsQuery.Device {
      var dataSource: GetSiteErrorsQuery.DataSource? = null
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // A Device carries only its dataSource, which may be null or absent.
          0 -> dataSource = DataSource.obj().nullable().fromJson(reader, customScalarAdapters) as GetSiteErrorsQuery.DataSource?
          else -> break@loop
        }
      }
      // If dataSource was not in the JSON, the Device is still built with dataSource = null.
      return GetSiteErrorsQuery.Device(
        dataSource = dataSource
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetSiteErrorsQuery.Device) {
      writer.name("dataSource")
      DataSource.obj().nullable().toJson(writer, customScalarAdapters, value.dataSource)
    }

    val RESPONSE_NAMES: List<String> = listOf("dataSource")
  }

  object DataSource : Adapter<GetSiteErrorsQuery.DataSource> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSiteErrorsQuery.DataSource {
      var name: kotlin.String? = null
      var metadata: List<GetSiteErrorsQuery.Metadatum?>? = null
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // As with nodes, both the metadata list and its entries may be null.
          1 -> metadata = Metadatum.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters) as List<GetSiteErrorsQuery.Metadatum?>?
          else -> break@loop
        }
      }
      // name is required and throws if missing, while metadata keeps null when absent.
      return GetSiteErrorsQuery.DataSource(
        name = name!!,
        metadata = metadata
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetSiteErrorsQuery.DataSource) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("metadata")
      Metadatum.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.metadata)
    }

    val RESPONSE_NAMES: List<String> = listOf("name", "metadata")
  }

  object Metadatum : Adapter<GetSiteErrorsQuery.Metadatum> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSiteErrorsQuery.Metadatum {
      var key: kotlin.String? = null
      // Backticks let the local for the "value" field reuse that name.
      var `value`: kotlin.String? = null
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both key and value are required, so a metadata entry missing either one throws
      // NullPointerException.
      return GetSiteErrorsQuery.Metadatum(
        key = key!!,
        value = value!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetSiteErrorsQuery.Metadatum) {
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      // value.value reads the Metadatum's own value field from the parameter named value.
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    val RESPONSE_NAMES: List<String> = listOf("key", "value")
  }
}
