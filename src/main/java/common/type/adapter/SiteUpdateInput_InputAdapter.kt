/*
 * Serializes a SiteUpdateInput into GraphQL variables JSON and writes only into an object the
 * caller has already opened. id is the one field written unconditionally. Every other field is
 * written only when its Optional is Present, so the payload keeps a field that was left out
 * (Absent, key omitted) apart from one set to null (Present(null), key with a null value). Plain
 * strings and booleans use built-in nullable adapters, installationType uses
 * SiteInstallationType_ResponseAdapter, and the Decimal, QuatefenDate and QuatefenLong scalars are
 * looked up in customScalarAdapters on each call.
 */
package common.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import common.type.Decimal
import common.type.QuatefenDate
import common.type.QuatefenLong
import common.type.SiteUpdateInput

internal object SiteUpdateInput_InputAdapter : Adapter<SiteUpdateInput> {
  /**
   * This type is only ever sent, so reading it throws IllegalStateException, as in the other input
   * adapters.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SiteUpdateInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SiteUpdateInput,
  ) {
    if (value.azimuth is Optional.Present) {
      writer.name("azimuth")
      // Decimal is a custom scalar, so its adapter is resolved from customScalarAdapters by
      // Decimal.type at write time and typed as Any. The value's runtime type must match whatever
      // adapter was registered for that scalar.
      customScalarAdapters.responseAdapterFor<Any>(Decimal.type).nullable().optional().toJson(writer, customScalarAdapters, value.azimuth)
    }
    if (value.city is Optional.Present) {
      writer.name("city")
      // NullableStringAdapter already writes null for a null string, so only optional() is added.
      // For example, Present(null) writes "city": null and Absent writes no key.
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.city)
    }
    if (value.country is Optional.Present) {
      writer.name("country")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.country)
    }
    if (value.currency is Optional.Present) {
      writer.name("currency")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.currency)
    }
    if (value.description is Optional.Present) {
      writer.name("description")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.description)
    }
    if (value.feedInCompensation is Optional.Present) {
      writer.name("feedInCompensation")
      customScalarAdapters.responseAdapterFor<Any>(Decimal.type).nullable().optional().toJson(writer, customScalarAdapters, value.feedInCompensation)
    }
    // id is required: it is written with the non-null IntAdapter and no Present check, so every
    // serialized update carries it.
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.inclination is Optional.Present) {
      writer.name("inclination")
      customScalarAdapters.responseAdapterFor<Any>(Decimal.type).nullable().optional().toJson(writer, customScalarAdapters, value.inclination)
    }
    if (value.installationDate is Optional.Present) {
      writer.name("installationDate")
      // Dates go through the adapter registered for QuatefenDate, so the JSON form of
      // installationDate depends on that registration, not on this adapter.
      customScalarAdapters.responseAdapterFor<Any>(QuatefenDate.type).nullable().optional().toJson(writer, customScalarAdapters, value.installationDate)
    }
    if (value.installationType is Optional.Present) {
      writer.name("installationType")
      // installationType is written by the enum adapter for SiteInstallationType, wrapped like the
      // scalar fields so that a Present null becomes JSON null.
      SiteInstallationType_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.installationType)
    }
    if (value.installedCapacity is Optional.Present) {
      writer.name("installedCapacity")
      customScalarAdapters.responseAdapterFor<Any>(Decimal.type).nullable().optional().toJson(writer, customScalarAdapters, value.installedCapacity)
    }
    if (value.isPublic is Optional.Present) {
      writer.name("isPublic")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.isPublic)
    }
    if (value.latitude is Optional.Present) {
      writer.name("latitude")
      customScalarAdapters.responseAdapterFor<Any>(Decimal.type).nullable().optional().toJson(writer, customScalarAdapters, value.latitude)
    }
    if (value.longitude is Optional.Present) {
      writer.name("longitude")
      customScalarAdapters.responseAdapterFor<Any>(Decimal.type).nullable().optional().toJson(writer, customScalarAdapters, value.longitude)
    }
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.name)
    }
    if (value.postCode is Optional.Present) {
      writer.name("postCode")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.postCode)
    }
    if (value.purchaseCompensation is Optional.Present) {
      writer.name("purchaseCompensation")
      customScalarAdapters.responseAdapterFor<Any>(Decimal.type).nullable().optional().toJson(writer, customScalarAdapters, value.purchaseCompensation)
    }
    if (value.serviceContactUserId is Optional.Present) {
      writer.name("serviceContactUserId")
      // serviceContactUserId uses the QuatefenLong scalar adapter rather than IntAdapter, so the
      // adapter registered for that scalar sets its encoding.
      customScalarAdapters.responseAdapterFor<Any>(QuatefenLong.type).nullable().optional().toJson(writer, customScalarAdapters, value.serviceContactUserId)
    }
    if (value.state is Optional.Present) {
      writer.name("state")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.state)
    }
    if (value.street is Optional.Present) {
      writer.name("street")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.street)
    }
    if (value.streetNumber is Optional.Present) {
      writer.name("streetNumber")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.streetNumber)
    }
    if (value.timezone is Optional.Present) {
      writer.name("timezone")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.timezone)
    }
  }
}
