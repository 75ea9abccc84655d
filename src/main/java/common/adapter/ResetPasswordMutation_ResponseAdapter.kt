/*
 * Converts the JSON response of ResetPasswordMutation to and from its models across two levels.
 * Data reads the optional sendPasswordResetEmail object, and SendPasswordResetEmail reads its
 * single required isSuccessful flag. Both fromJson methods loop over selectName with their
 * RESPONSE_NAMES until it returns a non-branch index, then build the model. Both toJson methods
 * write the same keys back.
 */
package common.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import common.ResetPasswordMutation

object ResetPasswordMutation_ResponseAdapter {
    object Data : Adapter<ResetPasswordMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("sendPasswordResetEmail")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                ResetPasswordMutation.Data {
            // Left null when the field is absent or JSON null; Data allows this, so such a
            // response still parses.
            var _sendPasswordResetEmail: ResetPasswordMutation.SendPasswordResetEmail? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _sendPasswordResetEmail =
                        SendPasswordResetEmail.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            return ResetPasswordMutation.Data(
                    sendPasswordResetEmail = _sendPasswordResetEmail
                    )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ResetPasswordMutation.Data
        ) {
            writer.name("sendPasswordResetEmail")
            // nullable() writes JSON null when value.sendPasswordResetEmail is null, and obj()
            // wraps a present value in object braces.
            SendPasswordResetEmail.obj().nullable().toJson(writer,
                    customScalarAdapters, value.sendPasswordResetEmail)
        }
    }

    object SendPasswordResetEmail : Adapter<ResetPasswordMutation.SendPasswordResetEmail> {
        val RESPONSE_NAMES: List<String> = listOf("isSuccessful")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                ResetPasswordMutation.SendPasswordResetEmail {
            // isSuccessful is required: BooleanAdapter does not accept a JSON null, and
            // _isSuccessful!! below throws NullPointerException if the key never appears.
            var _isSuccessful: Boolean? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _isSuccessful = BooleanAdapter.fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            return ResetPasswordMutation.SendPasswordResetEmail(
                    isSuccessful = _isSuccessful!!
                    )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ResetPasswordMutation.SendPasswordResetEmail
        ) {
            writer.name("isSuccessful")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)
        }
    }
}
