/*
 * Reads numbers sent as strings into a Double for Apollo, falling back to 0.0 when the value is
 * null or cannot be parsed. Writing emits the Double as a JSON number.
 */
package common.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import logger.Logger

val doubleAdapter = object : Adapter<Double> {
    private val TAG = "Adapter<Double>"
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Double {
        // This is the value returned when reading or parsing fails; for example, "abc" yields 0.0.
        var data = 0.0
        try {
            val value = reader.nextString()
            value?.apply {
                data = value.toDouble()
            }
        } catch (ex: Exception) {
            Logger.e(TAG, "Parse error", ex)
        }
        return data
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Double) {
        writer.value(value)
    }
}
