/*
 * Serializes an EmailDeviceDataExportInput as GraphQL input fields, with a nullable optional
 * emailAddress and two required strings. It is write-only.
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
import common.type.EmailDeviceDataExportInput

/**
 * Writes the export mail's input; an absent emailAddress is left out.
 */
object EmailDeviceDataExportInput_InputAdapter : Adapter<EmailDeviceDataExportInput> {
  /**
   * Input objects only go to the server, so reading one throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmailDeviceDataExportInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EmailDeviceDataExportInput) {
    // Optional.Absent leaves the emailAddress key out entirely, while Optional.Present(null)
    // writes "emailAddress": null, so the server can tell "not given" from "given as null".
    if (value.emailAddress is Optional.Present) {
      writer.name("emailAddress")
      // present() unwraps the Optional.Present and passes its String? to NullableStringAdapter.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.emailAddress)
    }
    // language and templateName are non-optional and are written on every call.
    writer.name("language")
    StringAdapter.toJson(writer, customScalarAdapters, value.language)
    writer.name("templateName")
    StringAdapter.toJson(writer, customScalarAdapters, value.templateName)
  }
}
