/*
 * Serializes an EmailEmailAddressChangeInput as GraphQL input fields. Only newEmailAddress is
 * required; language and templateName are optional and nullable. It is write-only.
 */
package common.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import common.type.EmailEmailAddressChangeInput

/**
 * Writes the e-mail change input; an absent language or templateName is left out.
 */
object EmailEmailAddressChangeInput_InputAdapter : Adapter<EmailEmailAddressChangeInput> {
  /**
   * Input objects only go to the server, so reading one throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmailEmailAddressChangeInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EmailEmailAddressChangeInput) {
    // An absent language omits its key, while Optional.Present(null) writes an explicit null.
    if (value.language is Optional.Present) {
      writer.name("language")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.language)
    }
    // newEmailAddress is required and is written on every call, between the two optional fields to
    // keep alphabetical order.
    writer.name("newEmailAddress")
    StringAdapter.toJson(writer, customScalarAdapters, value.newEmailAddress)
    // The same presence rule applies to templateName: Absent skips the key, and Present(null)
    // writes null.
    if (value.templateName is Optional.Present) {
      writer.name("templateName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.templateName)
    }
  }
}
