/*
 * Converts the SendDataExportMutation response between JSON and its Kotlin classes. Data reads the
 * sendDeviceDataExportEmail field and delegates the nested object to SendDeviceDataExportEmail,
 * which reads the isSuccessful flag. The obj() wrapper opens and closes the nested JSON object
 * around the inner adapter's calls. The nullable() wrapper lets the whole field be null on the way
 * in and on the way out. Both toJson methods write key/value pairs into an object that the caller
 * has already begun.
 */
package common.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import common.SendDataExportMutation

object SendDataExportMutation_ResponseAdapter {
  object Data : Adapter<SendDataExportMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("sendDeviceDataExportEmail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SendDataExportMutation.Data {
      var sendDeviceDataExportEmail: SendDataExportMutation.SendDeviceDataExportEmail? = null
      loop@ while (true) {
        // Only index 0 (sendDeviceDataExportEmail) is consumed. The first result that is not 0,
        // including the end of the object, stops reading, and the field stays null if it never
        // appeared.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sendDeviceDataExportEmail =
              SendDeviceDataExportEmail.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return SendDataExportMutation.Data(
        sendDeviceDataExportEmail = sendDeviceDataExportEmail
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SendDataExportMutation.Data
    ) {
      // The key is always written, even when the value is null, because nullable() emits a JSON
      // null rather than skipping the pair.
      writer.name("sendDeviceDataExportEmail")
      SendDeviceDataExportEmail.obj().nullable().toJson(writer, customScalarAdapters,
          value.sendDeviceDataExportEmail)
    }
  }

  object SendDeviceDataExportEmail : Adapter<SendDataExportMutation.SendDeviceDataExportEmail> {
    val RESPONSE_NAMES: List<String> = listOf("isSuccessful")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SendDataExportMutation.SendDeviceDataExportEmail {
      var isSuccessful: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isSuccessful = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A response whose object lacks isSuccessful makes !! throw here instead of building an
      // object with a missing flag.
      return SendDataExportMutation.SendDeviceDataExportEmail(
        isSuccessful = isSuccessful!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SendDataExportMutation.SendDeviceDataExportEmail
    ) {
      writer.name("isSuccessful")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)
    }
  }
}
