/*
 * Serializes a DataSourceUpdateInput into variable JSON and, like the create adapter, refuses to
 * parse one. Every field except id is an Optional that is written only when Present. A caller
 * therefore sends just the fields it sets, and can still send an explicit null with Present(null).
 * The keys come out in a fixed order. The nested inputs, status and the QuatefenLong scalar are
 * each handed to their own adapter.
 */
package common.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import common.type.DataSourceUpdateInput
import common.type.QuatefenLong

object DataSourceUpdateInput_InputAdapter : Adapter<DataSourceUpdateInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DataSourceUpdateInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DataSourceUpdateInput,
  ) {
    if (value.credentialData is Optional.Present) {
      writer.name("credentialData")
      // Here each list element is wrapped in _nullable, so a list such as [{...}, null] serializes
      // with a JSON null entry. The create adapter instead requires non-null elements.
      Adapters._optional(Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(DictionaryOfStringAndObjectInput_InputAdapter))))).toJson(writer, customScalarAdapters, value.credentialData)
    }
    if (value.credentialSettings is Optional.Present) {
      writer.name("credentialSettings")
      Adapters._optional(Adapters._nullable(Adapters._obj(CredentialSettingsUpdateInput_InputAdapter))).toJson(writer, customScalarAdapters, value.credentialSettings)
    }
    if (value.defaultSiteId is Optional.Present) {
      writer.name("defaultSiteId")
      Adapters._optional(Adapters._nullable(customScalarAdapters.responseAdapterFor<QuatefenLong>(QuatefenLong.type))).toJson(writer, customScalarAdapters, value.defaultSiteId)
    }
    // The id is always written and identifies the record being updated; it uses IntAdapter, not
    // the QuatefenLong scalar used for site ids.
    writer.name("id")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.name is Optional.Present) {
      writer.name("name")
      Adapters._optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.name)
    }
    if (value.status is Optional.Present) {
      writer.name("status")
      // status is written through DataSourceStatus_ResponseAdapter, wrapped so that it can be
      // either absent or null.
      Adapters._optional(Adapters._nullable(DataSourceStatus_ResponseAdapter)).toJson(writer, customScalarAdapters, value.status)
    }
    if (value.storageCustomContainer is Optional.Present) {
      writer.name("storageCustomContainer")
      Adapters._optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.storageCustomContainer)
    }
    if (value.timezone is Optional.Present) {
      writer.name("timezone")
      Adapters._optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.timezone)
    }
  }
}
