/*
 * Serializes an ErrorMessageSchedulerFilter, a recursive filter object, and throws on parse. All
 * fields are optional and written only when Present. AND and OR hold lists of the same filter type
 * and are serialized by calling this adapter again through _obj, so a filter nests as deeply as
 * its value does. The messageName variants, siteId, status and transmissionTime are leaf
 * conditions.
 */
package common.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import common.type.ErrorMessageSchedulerFilter
import common.type.QuatefenLong

object ErrorMessageSchedulerFilter_InputAdapter : Adapter<ErrorMessageSchedulerFilter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorMessageSchedulerFilter {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ErrorMessageSchedulerFilter,
  ) {
    if (value.AND is Optional.Present) {
      writer.name("AND")
      // For example, AND = Present(listOf(f1, f2)) writes "AND": [{...}, {...}]. Each pair of
      // braces is opened by _obj and filled by this same toJson. The recursion ends at filters
      // whose AND and OR are Absent or null.
      Adapters._optional(Adapters._nullable(Adapters._list(Adapters._obj(ErrorMessageSchedulerFilter_InputAdapter)))).toJson(writer, customScalarAdapters, value.AND)
    }
    if (value.messageName is Optional.Present) {
      writer.name("messageName")
      Adapters._optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.messageName)
    }
    if (value.messageName_contains is Optional.Present) {
      writer.name("messageName_contains")
      // Each messageName variant is its own key, so several can be sent together in one filter
      // object.
      Adapters._optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.messageName_contains)
    }
    if (value.messageName_ends_with is Optional.Present) {
      writer.name("messageName_ends_with")
      Adapters._optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.messageName_ends_with)
    }
    if (value.messageName_starts_with is Optional.Present) {
      writer.name("messageName_starts_with")
      Adapters._optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.messageName_starts_with)
    }
    if (value.OR is Optional.Present) {
      writer.name("OR")
      Adapters._optional(Adapters._nullable(Adapters._list(Adapters._obj(ErrorMessageSchedulerFilter_InputAdapter)))).toJson(writer, customScalarAdapters, value.OR)
    }
    if (value.siteId is Optional.Present) {
      writer.name("siteId")
      // siteId filters on the QuatefenLong scalar and needs its registered adapter, as in the
      // create input.
      Adapters._optional(Adapters._nullable(customScalarAdapters.responseAdapterFor<QuatefenLong>(QuatefenLong.type))).toJson(writer, customScalarAdapters, value.siteId)
    }
    if (value.status is Optional.Present) {
      writer.name("status")
      Adapters._optional(Adapters._nullable(ErrorMessageStatus_ResponseAdapter)).toJson(writer, customScalarAdapters, value.status)
    }
    if (value.transmissionTime is Optional.Present) {
      writer.name("transmissionTime")
      Adapters._optional(Adapters._nullable(ErrorMessageTransmissionTime_ResponseAdapter)).toJson(writer, customScalarAdapters, value.transmissionTime)
    }
  }
}
