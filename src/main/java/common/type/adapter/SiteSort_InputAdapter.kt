/*
 * Serializes a SiteSort input object into GraphQL variables JSON and never reads one back. toJson
 * writes one key per field whose Optional is Present, in a fixed order, and skips Absent fields
 * entirely, so only the sort keys the caller set are sent. Every field goes through the same
 * SortOperationKind_ResponseAdapter, wrapped so that a Present null becomes a JSON null. The
 * writer must already be inside an open JSON object, because this code writes only names and
 * values.
 */
package common.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import common.type.SiteSort

internal object SiteSort_InputAdapter : Adapter<SiteSort> {
  /**
   * Input objects are only sent and never parsed from a response, so any attempt to read one fails
   * at once with IllegalStateException instead of returning a partial object.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SiteSort {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SiteSort,
  ) {
    // The Present check decides whether the key appears at all: Optional.Absent writes nothing,
    // while Optional.Present(null) writes "city": null.
    if (value.city is Optional.Present) {
      writer.name("city")
      // nullable() lets a Present null through as JSON null, and optional() unwraps the Present
      // before the enum adapter writes the value.
      SortOperationKind_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.city)
    }
    if (value.country is Optional.Present) {
      writer.name("country")
      SortOperationKind_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.country)
    }
    if (value.dataSourceCount is Optional.Present) {
      writer.name("dataSourceCount")
      SortOperationKind_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.dataSourceCount)
    }
    if (value.feedInCompensation is Optional.Present) {
      writer.name("feedInCompensation")
      SortOperationKind_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.feedInCompensation)
    }
    if (value.id is Optional.Present) {
      writer.name("id")
      SortOperationKind_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.id)
    }
    if (value.installationDate is Optional.Present) {
      writer.name("installationDate")
      SortOperationKind_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.installationDate)
    }
    if (value.installationType is Optional.Present) {
      writer.name("installationType")
      SortOperationKind_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.installationType)
    }
    if (value.installedCapacity is Optional.Present) {
      writer.name("installedCapacity")
      SortOperationKind_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.installedCapacity)
    }
    if (value.isPublic is Optional.Present) {
      writer.name("isPublic")
      SortOperationKind_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.isPublic)
    }
    if (value.name is Optional.Present) {
      writer.name("name")
      SortOperationKind_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.name)
    }
    if (value.ownerEmailAddress is Optional.Present) {
      writer.name("ownerEmailAddress")
      SortOperationKind_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.ownerEmailAddress)
    }
    if (value.ownerFirstName is Optional.Present) {
      writer.name("ownerFirstName")
      SortOperationKind_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.ownerFirstName)
    }
    if (value.ownerLastName is Optional.Present) {
      writer.name("ownerLastName")
      SortOperationKind_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.ownerLastName)
    }
    if (value.purchaseCompensation is Optional.Present) {
      writer.name("purchaseCompensation")
      // A field added to SiteSort needs its own block like these; a field with no block is never
      // sent, even when it is Present.
      SortOperationKind_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.purchaseCompensation)
    }
  }
}
