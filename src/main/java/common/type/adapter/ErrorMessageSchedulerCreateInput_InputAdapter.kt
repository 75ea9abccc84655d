/*
 * Serializes an ErrorMessageSchedulerCreateInput in which every field is required. No Optional
 * checks are made, so all six keys are always written in a fixed order. The lists, the
 * QuatefenLong scalar, status and transmissionTime are each delegated to their own adapters, and
 * parsing this type throws.
 */
package common.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import common.type.ErrorMessageSchedulerCreateInput
import common.type.QuatefenLong

object ErrorMessageSchedulerCreateInput_InputAdapter : Adapter<ErrorMessageSchedulerCreateInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorMessageSchedulerCreateInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ErrorMessageSchedulerCreateInput,
  ) {
    writer.name("errorClasses")
    // The list itself must be non-null, but its entries may be null. For example, listOf(a, null)
    // writes a two-element array whose second element is null.
    Adapters._list(Adapters._nullable(ErrorClass_ResponseAdapter)).toJson(writer, customScalarAdapters, value.errorClasses)
    writer.name("errorUserIds")
    // Each user id goes through the registered QuatefenLong adapter, and null entries are written as
    // JSON null.
    Adapters._list(Adapters._nullable(customScalarAdapters.responseAdapterFor<QuatefenLong>(QuatefenLong.type))).toJson(writer, customScalarAdapters, value.errorUserIds)
    writer.name("messageName")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.messageName)
    writer.name("siteId")
    // siteId is required, so the scalar adapter is used directly, without _nullable.
    customScalarAdapters.responseAdapterFor<QuatefenLong>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.siteId)
    writer.name("status")
    ErrorMessageStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
    writer.name("transmissionTime")
    ErrorMessageTransmissionTime_ResponseAdapter.toJson(writer, customScalarAdapters, value.transmissionTime)
  }
}
