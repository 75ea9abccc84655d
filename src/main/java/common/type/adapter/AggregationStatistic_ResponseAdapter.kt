/*
 * Maps AggregationStatistic between the enum and its JSON string for Apollo, as one shared
 * stateless object.
 */
package common.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import common.type.AggregationStatistic

/**
 * Reads and writes AggregationStatistic by its raw value; an unknown value reads as UNKNOWN__.
 */
object AggregationStatistic_ResponseAdapter : Adapter<AggregationStatistic> {
  /**
   * A null string from the reader fails at the !! with a NullPointerException instead of becoming
   * an enum value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregationStatistic =
      AggregationStatistic.safeValueOf(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregationStatistic) {
    // Writes rawValue as a plain JSON string, the same form fromJson expects.
    writer.value(value.rawValue)
  }
}
