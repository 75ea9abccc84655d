/*
 * Serializes the variables of GetDevicesDataQuery into the request. Scalar, list and enum values
 * are written in a fixed order through the same custom scalar and enum adapters that the response
 * side uses, and fillGaps is the only optional variable.
 */
package common.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.present
import common.GetDevicesDataQuery
import common.type.DateTime
import common.type.QuatefenLong
import common.type.adapter.AggregationInterval_ResponseAdapter
import common.type.adapter.AggregationStatistic_ResponseAdapter

object GetDevicesDataQuery_VariablesAdapter : Adapter<GetDevicesDataQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDevicesDataQuery {
    // Variables only flow out to the server, so reading them back is rejected unconditionally.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDevicesDataQuery) {
    writer.name("devicesId")
    // Each device id in the list is encoded by the adapter registered for QuatefenLong.
    customScalarAdapters.responseAdapterFor<Any>(QuatefenLong.type).list().toJson(writer, customScalarAdapters, value.devicesId)
    writer.name("dataType")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.dataType)
    writer.name("from")
    customScalarAdapters.responseAdapterFor<Any>(DateTime.type).toJson(writer, customScalarAdapters, value.from)
    writer.name("to")
    customScalarAdapters.responseAdapterFor<Any>(DateTime.type).toJson(writer, customScalarAdapters, value.to)
    writer.name("interval")
    AggregationInterval_ResponseAdapter.toJson(writer, customScalarAdapters, value.interval)
    writer.name("aggregationStatistic")
    AggregationStatistic_ResponseAdapter.toJson(writer, customScalarAdapters, value.aggregationStatistic)
    // When fillGaps is Optional.Absent, the key is left out entirely, so the server applies its
    // own default. A Present(null) is still written, as an explicit JSON null.
    if (value.fillGaps is Optional.Present) {
      writer.name("fillGaps")
      // present() unwraps the Optional.Present, so only the inner nullable Boolean reaches the
      // JSON.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.fillGaps as Optional.Present)
    }
  }
}
