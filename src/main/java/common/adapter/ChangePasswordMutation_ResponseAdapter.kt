/*
 * Maps the ChangePasswordMutation reply between JSON and Kotlin in two levels. Data handles the
 * resetLoggedInUserPassword field, which may be null, and hands its object to
 * ResetLoggedInUserPassword. That adapter reads the single required isSuccessful flag. The order
 * of keys in each RESPONSE_NAMES list sets the indices matched in the when branches.
 */
package common.adapter

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import common.ChangePasswordMutation

object ChangePasswordMutation_ResponseAdapter {
  object Data : com.apollographql.apollo3.api.Adapter<ChangePasswordMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "resetLoggedInUserPassword"
    )

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): ChangePasswordMutation.Data {
      var _resetLoggedInUserPassword: ChangePasswordMutation.ResetLoggedInUserPassword? = null
      loop@ while (true) {
        // Index 0 is resetLoggedInUserPassword, the only entry in RESPONSE_NAMES. Any other result
        // ends the loop, and whatever has been read so far is used.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _resetLoggedInUserPassword = ResetLoggedInUserPassword.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ChangePasswordMutation.Data(
        resetLoggedInUserPassword = _resetLoggedInUserPassword
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: ChangePasswordMutation.Data) {
      writer.name("resetLoggedInUserPassword")
      // nullable() writes a JSON null when the value is null, and it writes the wrapped object
      // otherwise.
      ResetLoggedInUserPassword.obj().nullable().toJson(writer, customScalarAdapters, value.resetLoggedInUserPassword)
    }
  }

  object ResetLoggedInUserPassword : com.apollographql.apollo3.api.Adapter<ChangePasswordMutation.ResetLoggedInUserPassword> {
    val RESPONSE_NAMES: List<String> = listOf(
      "isSuccessful"
    )

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): ChangePasswordMutation.ResetLoggedInUserPassword {
      var _isSuccessful: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isSuccessful = com.apollographql.apollo3.api.BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If the flag was missing, the !! makes parsing fail here with an exception.
      return ChangePasswordMutation.ResetLoggedInUserPassword(
        isSuccessful = _isSuccessful!!
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: ChangePasswordMutation.ResetLoggedInUserPassword) {
      writer.name("isSuccessful")
      com.apollographql.apollo3.api.BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)
    }
  }
}
