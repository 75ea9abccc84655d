/*
 * Serializes UserRegisterInput into GraphQL variables JSON, writing name/value pairs into an
 * object the caller has already opened. Six fields (emailAddress, firstName, lastName,
 * marketingOptIn, password, termsOfUseAccepted) are required and written unconditionally with
 * non-null adapters. defaultWhiteLabelId, locale and timezone are written only when their Optional
 * is Present. Unlike the login input, marketingOptIn and termsOfUseAccepted are plain booleans
 * here and are always sent.
 */
package common.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import common.type.QuatefenLong
import common.type.UserRegisterInput

internal object UserRegisterInput_InputAdapter : Adapter<UserRegisterInput> {
  /**
   * Input types are never parsed back, so this throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserRegisterInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserRegisterInput,
  ) {
    if (value.defaultWhiteLabelId is Optional.Present) {
      writer.name("defaultWhiteLabelId")
      // The QuatefenLong adapter is fetched typed as Long, so the adapter registered for that
      // scalar must handle Long values. A Present(null) still writes null through nullable().
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).nullable().optional().toJson(writer, customScalarAdapters, value.defaultWhiteLabelId)
    }
    writer.name("emailAddress")
    StringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    if (value.locale is Optional.Present) {
      writer.name("locale")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.locale)
    }
    writer.name("marketingOptIn")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.marketingOptIn)
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
    writer.name("termsOfUseAccepted")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.termsOfUseAccepted)
    if (value.timezone is Optional.Present) {
      writer.name("timezone")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.timezone)
    }
  }
}
