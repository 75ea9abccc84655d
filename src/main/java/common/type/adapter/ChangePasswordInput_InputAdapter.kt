/*
 * Serializes a ChangePasswordInput as the fields of a GraphQL input object. The type only travels
 * from client to server.
 */
package common.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import common.type.ChangePasswordInput

/**
 * Writes the password change input; all three fields are always sent.
 */
object ChangePasswordInput_InputAdapter : Adapter<ChangePasswordInput> {
  /**
   * Input objects are never read from a response, so reaching this method throws instead of
   * converting.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangePasswordInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangePasswordInput) {
    // Writes each field as a name followed by its non-null value through StringAdapter, in
    // alphabetical order: newPassword, newPasswordConfirmation, then oldPassword.
    writer.name("newPassword")
    StringAdapter.toJson(writer, customScalarAdapters, value.newPassword)
    writer.name("newPasswordConfirmation")
    StringAdapter.toJson(writer, customScalarAdapters, value.newPasswordConfirmation)
    writer.name("oldPassword")
    StringAdapter.toJson(writer, customScalarAdapters, value.oldPassword)
  }
}
