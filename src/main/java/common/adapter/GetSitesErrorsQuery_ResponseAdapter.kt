/*
 * Converts the device-errors query response between JSON and GetSitesErrorsQuery objects through
 * three nested adapters: Data holds an optional deviceErrors object, and that object holds an
 * optional list of error nodes. Each node mixes required and optional fields. Reading therefore
 * collects every field into a nullable local first and checks the required ones only after the
 * object ends. Writing emits all six node fields in a fixed order, with nulls written explicitly,
 * and the QuatefenLong and DateTime values go through adapters that must be registered in
 * customScalarAdapters.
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
import common.GetSitesErrorsQuery
import common.date.DateTime
import common.type.QuatefenLong
import common.type.Severity
import common.type.adapter.Severity_ResponseAdapter

object GetSitesErrorsQuery_ResponseAdapter {
  object Data : Adapter<GetSitesErrorsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "deviceErrors",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSitesErrorsQuery.Data {
      var _deviceErrors: GetSitesErrorsQuery.DeviceErrors? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deviceErrors = DeviceErrors.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSitesErrorsQuery.Data(
        deviceErrors = _deviceErrors
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSitesErrorsQuery.Data) {
      writer.name("deviceErrors")
      DeviceErrors.obj().nullable().toJson(writer, customScalarAdapters, value.deviceErrors)
    }
  }

  object DeviceErrors : Adapter<GetSitesErrorsQuery.DeviceErrors> {
    val RESPONSE_NAMES: List<String> = listOf(
      "nodes",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSitesErrorsQuery.DeviceErrors {
      var _nodes: List<GetSitesErrorsQuery.Node?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the array and each entry may be null, so {"nodes":[null]} gives a one-element
          // list holding null.
          0 -> _nodes = Node.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSitesErrorsQuery.DeviceErrors(
        nodes = _nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSitesErrorsQuery.DeviceErrors) {
      writer.name("nodes")
      Node.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node : Adapter<GetSitesErrorsQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf(
      "deviceId",
      "code",
      "name",
      "message",
      "timestamp",
      "severity",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSitesErrorsQuery.Node {
      var _deviceId: Long? = null
      var _code: Long? = null
      var _name: String? = null
      var _message: String? = null
      var _timestamp: DateTime? = null
      var _severity: Severity? = null

      // Fields may arrive in any order; selectName maps each known name to its position in
      // RESPONSE_NAMES, and the loop ends when no further known field remains.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deviceId = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          // The same QuatefenLong scalar adapter as deviceId, but nullable, since "code" may be
          // null.
          1 -> _code = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).nullable().fromJson(reader, customScalarAdapters)
          // name uses the non-null StringAdapter while message uses the nullable one, so a JSON
          // null name fails here rather than at the !! below.
          2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The scalar key is written in full because the imported DateTime is
          // common.date.DateTime, the value type the registered adapter must produce.
          4 -> _timestamp = customScalarAdapters.responseAdapterFor<DateTime>(common.type.DateTime.type).fromJson(reader, customScalarAdapters)
          5 -> _severity = Severity_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // deviceId, name and timestamp are required, and a missing one makes its !! throw
      // NullPointerException; code, message and severity stay null when absent.
      return GetSitesErrorsQuery.Node(
        deviceId = _deviceId!!,
        code = _code,
        name = _name!!,
        message = _message,
        timestamp = _timestamp!!,
        severity = _severity
      )
    }

    /**
     * Writes the fields in the same order and with the same adapters that fromJson uses, so a null
     * code, message or severity is written as an explicit JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSitesErrorsQuery.Node) {
      writer.name("deviceId")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.deviceId)
      writer.name("code")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).nullable().toJson(writer, customScalarAdapters, value.code)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("timestamp")
      customScalarAdapters.responseAdapterFor<DateTime>(common.type.DateTime.type).toJson(writer, customScalarAdapters, value.timestamp)
      writer.name("severity")
      Severity_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.severity)
    }
  }
}
