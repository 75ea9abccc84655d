/*
 * Serializes a DataSourceCreateInput into GraphQL variable JSON; parsing one back is not supported
 * and throws. toJson writes only the name/value pairs into an object the caller has already
 * opened, as the _obj wrappers here do for nested inputs. Each optional field is written only when
 * it is Present. An Absent field leaves its key out entirely, while Present(null) writes an
 * explicit JSON null. name is the one required field and is always written, and the nested inputs
 * are delegated to their own InputAdapter objects.
 */
package common.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import common.type.DataSourceCreateInput
import common.type.QuatefenLong

object DataSourceCreateInput_InputAdapter : Adapter<DataSourceCreateInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DataSourceCreateInput {
    // Input adapters only work in the toJson direction, so any attempt to read this type from JSON
    // fails here.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DataSourceCreateInput,
  ) {
    if (value.credentialData is Optional.Present) {
      writer.name("credentialData")
      // The list entries are not wrapped in _nullable, so every element must be non-null, unlike
      // credentialData in the update input.
      Adapters._optional(Adapters._nullable(Adapters._list(Adapters._obj(DictionaryOfStringAndObjectInput_InputAdapter)))).toJson(writer, customScalarAdapters, value.credentialData)
    }
    if (value.credentialSettings is Optional.Present) {
      writer.name("credentialSettings")
      Adapters._optional(Adapters._nullable(Adapters._obj(CredentialSettingsCreateInput_InputAdapter))).toJson(writer, customScalarAdapters, value.credentialSettings)
    }
    if (value.defaultSiteId is Optional.Present) {
      writer.name("defaultSiteId")
      // QuatefenLong goes through the adapter registered in customScalarAdapters, so serialization
      // fails if no adapter is registered for QuatefenLong.type.
      Adapters._optional(Adapters._nullable(customScalarAdapters.responseAdapterFor<QuatefenLong>(QuatefenLong.type))).toJson(writer, customScalarAdapters, value.defaultSiteId)
    }
    if (value.metadata is Optional.Present) {
      writer.name("metadata")
      Adapters._optional(Adapters._nullable(Adapters._list(Adapters._obj(KeyValueInput_InputAdapter)))).toJson(writer, customScalarAdapters, value.metadata)
    }
    writer.name("name")
    // name is required and non-null, so no Present check guards it.
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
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
