/*
 * Reads and writes the JSON response of SendActivationEmailMutation. Data handles the top-level
 * sendActivationEmail field and passes its object to SendActivationEmail, which holds a single
 * isSuccessful Boolean. Data wraps the nested adapter in obj() and nullable(), so a JSON null
 * becomes a null property and the nested adapter only ever sees the members inside the object.
 * Neither adapter opens or closes the object it is called for; its caller does that.
 */
package common.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import common.SendActivationEmailMutation

object SendActivationEmailMutation_ResponseAdapter {
  object Data : Adapter<SendActivationEmailMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("sendActivationEmail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SendActivationEmailMutation.Data {
      var sendActivationEmail: SendActivationEmailMutation.SendActivationEmail? = null
      loop@ while (true) {
        // selectName gives the position of the matched key in RESPONSE_NAMES, so 0 means
        // sendActivationEmail. Any other result ends the loop, and whatever has been read so far
        // is used.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sendActivationEmail =
              SendActivationEmail.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return SendActivationEmailMutation.Data(
        sendActivationEmail = sendActivationEmail
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SendActivationEmailMutation.Data
    ) {
      writer.name("sendActivationEmail")
      SendActivationEmail.obj().nullable().toJson(writer,
          customScalarAdapters, value.sendActivationEmail)
    }
  }

  object SendActivationEmail : Adapter<SendActivationEmailMutation.SendActivationEmail> {
    val RESPONSE_NAMES: List<String> = listOf("isSuccessful")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SendActivationEmailMutation.SendActivationEmail {
      var isSuccessful: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isSuccessful = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If no isSuccessful key was matched, the local stays null and !! throws, so a parsed object
      // always carries a definite Boolean.
      return SendActivationEmailMutation.SendActivationEmail(
        isSuccessful = isSuccessful!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SendActivationEmailMutation.SendActivationEmail
    ) {
      writer.name("isSuccessful")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)
    }
  }
}
