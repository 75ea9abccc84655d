/*
 * Serializes UserLoginInput into GraphQL variables JSON inside an object the caller has already
 * opened. emailAddress and password are always written with the non-null StringAdapter. The two
 * boolean flags appear only when their Optional is Present, and then as true, false or null.
 */
package common.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import common.type.UserLoginInput

internal object UserLoginInput_InputAdapter : Adapter<UserLoginInput> {
  /**
   * Reading this input type from JSON is not supported and throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserLoginInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserLoginInput,
  ) {
    writer.name("emailAddress")
    StringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
    if (value.marketingOptIn is Optional.Present) {
      writer.name("marketingOptIn")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.marketingOptIn)
    }
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
    // An Absent termsOfUseAccepted sends no key at all, which is different from sending false.
    if (value.termsOfUseAccepted is Optional.Present) {
      writer.name("termsOfUseAccepted")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.termsOfUseAccepted)
    }
  }
}
