/*
 * Converts the GetDevicesErrorsQuery response between JSON and its Kotlin classes, with one
 * adapter object per level: Data holds DeviceErrors, which holds a list of Node. Each fromJson
 * matches field names against its RESPONSE_NAMES and keeps what it reads in local variables. It
 * builds the object once the loop ends. Each toJson writes the same fields back by name, in list
 * order. The CustomScalarAdapters argument is passed down unchanged through every nested call, so
 * its scalar registrations govern deviceId, code and timestamp at the bottom level.
 */
package common.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import common.GetDevicesErrorsQuery
import common.date.DateTime
import common.type.QuatefenLong
import common.type.Severity
import common.type.adapter.Severity_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
        "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
        "unused", "UNCHECKED_CAST", "ClassName", "REDUNDANT_PROJECTION", "REDUNDANT_PROJECTION")

object GetDevicesErrorsQuery_ResponseAdapter {
  public object Data : Adapter<GetDevicesErrorsQuery.Data> {
    /**
     * The position of each name is the index that selectName returns, and the when branches below
     * match on that index.
     */
    public val RESPONSE_NAMES: List<String> = listOf("deviceErrors")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDevicesErrorsQuery.Data {
      var deviceErrors: GetDevicesErrorsQuery.DeviceErrors? = null
      // Reading ends when selectName yields an index that no branch handles, and a field that
      // never appears keeps its null start value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both a missing key and a JSON null leave deviceErrors null; for example,
          // {"deviceErrors": null} gives Data(deviceErrors = null).
          0 -> deviceErrors = Adapters._nullable(Adapters._obj(DeviceErrors)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetDevicesErrorsQuery.Data(
        deviceErrors = deviceErrors
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDevicesErrorsQuery.Data,
    ) {
      // toJson writes the name even when the value is null, and the _nullable wrapper then emits a
      // JSON null for it.
      writer.name("deviceErrors")
      Adapters._nullable(Adapters._obj(DeviceErrors)).toJson(writer, customScalarAdapters,
          value.deviceErrors)
    }
  }

  public object DeviceErrors : Adapter<GetDevicesErrorsQuery.DeviceErrors> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDevicesErrorsQuery.DeviceErrors {
      var nodes: List<GetDevicesErrorsQuery.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and each element may be null: {"nodes": [null, {...}]} yields a two-item
          // list whose first item is null.
          0 -> nodes = Adapters._nullable(
              Adapters._list(Adapters._nullable(Adapters._obj(Node)))).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetDevicesErrorsQuery.DeviceErrors(
        nodes = nodes
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDevicesErrorsQuery.DeviceErrors,
    ) {
      writer.name("nodes")
      Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(Node)))).toJson(writer,
          customScalarAdapters, value.nodes)
    }
  }

  public object Node : Adapter<GetDevicesErrorsQuery.Node> {
    public val RESPONSE_NAMES: List<String> = listOf("deviceId", "code", "name", "message",
        "timestamp", "severity")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDevicesErrorsQuery.Node {
      var deviceId: Long? = null
      var code: Long? = null
      var name: String? = null
      var message: String? = null
      var timestamp: DateTime? = null
      var severity: Severity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // deviceId goes through the adapter registered for the QuatefenLong scalar, so a
          // CustomScalarAdapters without that registration cannot parse this field.
          0 -> deviceId = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type)
              .fromJson(reader, customScalarAdapters)
          // code reads through the same QuatefenLong adapter as deviceId, but the _nullable
          // wrapper lets a JSON null through, so code may be null while deviceId may not.
          1 -> code =
              Adapters._nullable(customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type)).fromJson(reader, customScalarAdapters)
          2 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> message = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The scalar type is written in full because DateTime on its own refers to the imported
          // common.date.DateTime class, which is used for the value.
          4 -> timestamp = customScalarAdapters.responseAdapterFor<DateTime>(common.type.DateTime.type)
              .fromJson(reader, customScalarAdapters)
          5 -> severity =
              Adapters._nullable(Severity_ResponseAdapter).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A Node whose JSON lacks deviceId, name or timestamp, or gives null for them, fails here
      // with a NullPointerException from !!, while code, message and severity may stay null.
      return GetDevicesErrorsQuery.Node(
        deviceId = deviceId!!,
        code = code,
        name = name!!,
        message = message,
        timestamp = timestamp!!,
        severity = severity
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDevicesErrorsQuery.Node,
    ) {
      // Fields go out in the same order as RESPONSE_NAMES, each through the same adapter that
      // fromJson uses for it.
      writer.name("deviceId")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters,
          value.deviceId)
      writer.name("code")
      Adapters._nullable(customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type)).toJson(writer, customScalarAdapters,
          value.code)
      writer.name("name")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("message")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("timestamp")
      customScalarAdapters.responseAdapterFor<DateTime>(common.type.DateTime.type).toJson(writer,
          customScalarAdapters, value.timestamp)
      writer.name("severity")
      Adapters._nullable(Severity_ResponseAdapter).toJson(writer, customScalarAdapters,
          value.severity)
    }
  }
}
