/*
 * Reads date strings into DateTime in the same way as dateAdapter, returning null on failure.
 * Writing differs: it uses an explicit pattern with milliseconds and a zone offset.
 */
package common.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import common.date.DateTime

import logger.Logger

val jsonDateAdapter: Adapter<DateTime?> = object : Adapter<DateTime?> {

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
        // A null value yields an empty string rather than JSON null.
        writer.value(value?.commonDateTime?.format("yyyy-MM-dd'T'HH:mm:ss.SSSZ") ?: "")
    }
}
