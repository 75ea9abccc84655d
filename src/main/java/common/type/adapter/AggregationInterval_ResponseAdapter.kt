/*
 * Converts the AggregationInterval enum to and from its JSON string for Apollo, as one stateless
 * object that every caller shares.
 */
package common.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import common.type.AggregationInterval

/**
 * Reads and writes AggregationInterval by its raw value; an unknown value reads as UNKNOWN__.
 */
object AggregationInterval_ResponseAdapter : Adapter<AggregationInterval> {
  /**
   * The !! throws a NullPointerException when the reader yields a null string, so this adapter
   * never returns a null interval.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregationInterval =
      AggregationInterval.safeValueOf(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregationInterval) {
    // Writes rawValue as a plain JSON string, the form fromJson reads back.
    writer.value(value.rawValue)
  }
}
