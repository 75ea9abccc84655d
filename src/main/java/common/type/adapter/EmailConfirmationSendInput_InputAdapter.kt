/*
 * Serializes an EmailConfirmationSendInput and throws if asked to parse one. language and
 * templateName are written only when Present. They use the optional() extension on
 * NullableStringAdapter, which wraps it the same way Adapters._optional does in the other
 * adapters. userId is always written through the adapter registered for the QuatefenLong scalar,
 * requested here with a Long type argument.
 */
package common.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import common.type.EmailConfirmationSendInput
import common.type.QuatefenLong

object EmailConfirmationSendInput_InputAdapter : Adapter<EmailConfirmationSendInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmailConfirmationSendInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EmailConfirmationSendInput,
  ) {
    if (value.language is Optional.Present) {
      writer.name("language")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.language)
    }
    if (value.templateName is Optional.Present) {
      writer.name("templateName")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.templateName)
    }
    writer.name("userId")
    // userId is non-null, so the QuatefenLong adapter is used without the _nullable wrapper, and a
    // missing registration fails here.
    customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.userId)
  }
}
