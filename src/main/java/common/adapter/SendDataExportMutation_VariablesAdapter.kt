/*
 * Serialises the variables of SendDataExportMutation to JSON. Reading is rejected, since fromJson
 * always throws IllegalStateException. toJson writes dataSourceId, from, to and email in that
 * order, as members of an object the caller has already begun.
 */
package common.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import common.SendDataExportMutation
import common.type.QuatefenDate
import common.type.QuatefenLong
import common.type.adapter.EmailDeviceDataExportInput_InputAdapter

object SendDataExportMutation_VariablesAdapter : Adapter<SendDataExportMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SendDataExportMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SendDataExportMutation
  ) {
    writer.name("dataSourceId")
    // QuatefenLong and QuatefenDate values go through whatever adapter is registered in
    // customScalarAdapters for those types, so their JSON form depends on that registration.
    customScalarAdapters.responseAdapterFor<Any>(QuatefenLong.type).toJson(writer,
        customScalarAdapters, value.dataSourceId)
    writer.name("from")
    // from and to are looked up with the same QuatefenDate type, so both dates are encoded the
    // same way.
    customScalarAdapters.responseAdapterFor<Any>(QuatefenDate.type).toJson(writer, customScalarAdapters,
        value.from)
    writer.name("to")
    customScalarAdapters.responseAdapterFor<Any>(QuatefenDate.type).toJson(writer, customScalarAdapters,
        value.to)
    writer.name("email")
    // obj() writes the input adapter's fields between a begin-object and an end-object. There is
    // no nullable() wrapper, so email is always written as a nested object.
    EmailDeviceDataExportInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.email)
  }
}
