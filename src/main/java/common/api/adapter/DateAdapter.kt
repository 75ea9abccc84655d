/*
 * Converts GraphQL date strings to DateTime and back for Apollo. Reading parses the string with
 * korlibs, shifts it to UTC and yields null when anything fails, after logging the error. Writing
 * uses formattedDate.
 */
package common.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import common.date.DateTime

import logger.Logger

val dateAdapter: Adapter<DateTime?> = object : Adapter<DateTime?> {

    private val TAG = "Adapter<DateTime>"
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DateTime? {
        return try {
            val date = reader.nextString()
            DateTime.fromCommonDateTime(korlibs.time.DateTime.fromString(date ?: "").utc)
        } catch (ex: Exception) {
            Logger.e(TAG, "Parse error", ex)
            null
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DateTime?) {
        // A null value is written as an empty string, not as JSON null.
        writer.value(value?.formattedDate() ?: "")
    }
}
