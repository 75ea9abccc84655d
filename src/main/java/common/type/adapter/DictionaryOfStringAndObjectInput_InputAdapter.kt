/*
 * Serializes one DictionaryOfStringAndObjectInput as a flat JSON object; it is the element type of
 * credentialData in both data source adapters. Each optional field is checked for Optional.Present
 * and written only then. Doubles go through NullableDoubleAdapter and strings through
 * NullableStringAdapter, so Absent keys are left out and Present(null) becomes null. The two
 * underscore-prefixed fields always come last as non-null strings. The enclosing braces come from
 * the _obj wrapper in the calling adapter, not from this toJson.
 */
package common.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import common.type.DictionaryOfStringAndObjectInput

object DictionaryOfStringAndObjectInput_InputAdapter : Adapter<DictionaryOfStringAndObjectInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DictionaryOfStringAndObjectInput {
    // Only serialization is supported; parsing throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DictionaryOfStringAndObjectInput,
  ) {
    if (value.altitude is Optional.Present) {
      writer.name("altitude")
      // Numeric fields use NullableDoubleAdapter, so a value such as 12.5 is written as a JSON
      // number, not a string.
      Adapters._optional(Adapters.NullableDoubleAdapter).toJson(writer, customScalarAdapters, value.altitude)
    }
    if (value.apiKey is Optional.Present) {
      writer.name("apiKey")
      Adapters._optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.apiKey)
    }
    if (value.azimuth is Optional.Present) {
      writer.name("azimuth")
      Adapters._optional(Adapters.NullableDoubleAdapter).toJson(writer, customScalarAdapters, value.azimuth)
    }
    if (value.cloudRegistryKey is Optional.Present) {
      writer.name("cloudRegistryKey")
      Adapters._optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.cloudRegistryKey)
    }
    if (value.inclination is Optional.Present) {
      writer.name("inclination")
      Adapters._optional(Adapters.NullableDoubleAdapter).toJson(writer, customScalarAdapters, value.inclination)
    }
    if (value.latitude is Optional.Present) {
      writer.name("latitude")
      Adapters._optional(Adapters.NullableDoubleAdapter).toJson(writer, customScalarAdapters, value.latitude)
    }
    if (value.loggerDeviceId is Optional.Present) {
      writer.name("loggerDeviceId")
      Adapters._optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.loggerDeviceId)
    }
    if (value.longitude is Optional.Present) {
      writer.name("longitude")
      Adapters._optional(Adapters.NullableDoubleAdapter).toJson(writer, customScalarAdapters, value.longitude)
    }
    if (value.machineId is Optional.Present) {
      writer.name("machineId")
      Adapters._optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.machineId)
    }
    if (value.password is Optional.Present) {
      writer.name("password")
      Adapters._optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.password)
    }
    if (value.plantId is Optional.Present) {
      writer.name("plantId")
      Adapters._optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.plantId)
    }
    if (value.preKey is Optional.Present) {
      writer.name("preKey")
      Adapters._optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.preKey)
    }
    if (value.serialNumber is Optional.Present) {
      writer.name("serialNumber")
      Adapters._optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.serialNumber)
    }
    if (value.siteId is Optional.Present) {
      writer.name("siteId")
      // siteId is a plain nullable string here, unlike the QuatefenLong scalar used for
      // defaultSiteId and siteId in the other inputs.
      Adapters._optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.siteId)
    }
    if (value.username is Optional.Present) {
      writer.name("username")
      Adapters._optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.username)
    }
    // _type and _uniqueIdentifier are non-null and unconditional, so every serialized entry
    // carries both keys even when all the optional fields are Absent. A missing value here is a
    // type error, not an omitted key.
    writer.name("_type")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value._type)
    writer.name("_uniqueIdentifier")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value._uniqueIdentifier)
  }
}
