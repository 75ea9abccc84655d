/*
 * Converts the JSON reply of ChangeEmailMutation to and from its Kotlin data classes. Data reads
 * the top-level field and passes its nested object to SendEmailAddressChangeEmail through the
 * obj() and nullable() wrappers. Those wrappers open and close the JSON object, and they turn a
 * JSON null into a Kotlin null. Each adapter keeps its JSON keys in RESPONSE_NAMES, and the
 * position of a key in that list is the index selectName returns for it.
 */
package common.adapter

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import common.ChangeEmailMutation

object ChangeEmailMutation_ResponseAdapter {
  object Data : com.apollographql.apollo3.api.Adapter<ChangeEmailMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "sendEmailAddressChangeEmail"
    )

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): ChangeEmailMutation.Data {
      var _sendEmailAddressChangeEmail: ChangeEmailMutation.SendEmailAddressChangeEmail? = null
      loop@ while (true) {
        // Fields are read until selectName gives anything other than index 0. A key that appears
        // twice overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sendEmailAddressChangeEmail = SendEmailAddressChangeEmail.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ChangeEmailMutation.Data(
        sendEmailAddressChangeEmail = _sendEmailAddressChangeEmail
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: ChangeEmailMutation.Data) {
      writer.name("sendEmailAddressChangeEmail")
      // Only the key and its value are written here. The enclosing braces come from the obj()
      // wrapper that the caller puts around this adapter.
      SendEmailAddressChangeEmail.obj().nullable().toJson(writer, customScalarAdapters, value.sendEmailAddressChangeEmail)
    }
  }

  object SendEmailAddressChangeEmail : com.apollographql.apollo3.api.Adapter<ChangeEmailMutation.SendEmailAddressChangeEmail> {
    val RESPONSE_NAMES: List<String> = listOf(
      "isSuccessful"
    )

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): ChangeEmailMutation.SendEmailAddressChangeEmail {
      var _isSuccessful: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isSuccessful = com.apollographql.apollo3.api.BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! throws when isSuccessful never arrived, so a reply without that flag fails to parse
      // instead of getting a default value.
      return ChangeEmailMutation.SendEmailAddressChangeEmail(
        isSuccessful = _isSuccessful!!
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: ChangeEmailMutation.SendEmailAddressChangeEmail) {
      writer.name("isSuccessful")
      com.apollographql.apollo3.api.BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)
    }
  }
}
