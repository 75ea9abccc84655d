/*
 * Serializes a UserUpdateInput as GraphQL request JSON and only writes; any attempt to read one
 * fails. toJson walks the properties in a fixed order. It emits a name and a value for an Optional
 * property only when that property is Present. id is always written. The method writes bare fields
 * and never opens or closes an object, so the caller must begin the enclosing JSON object on the
 * writer beforehand and end it afterwards.
 */
package common.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import common.type.QuatefenLong
import common.type.UserUpdateInput
import java.io.IOException

// @formatter:off
object UserUpdateInput_InputAdapter : Adapter<UserUpdateInput> {
  /**
   * GraphQL input types are only ever sent, never received, so there is no decoding path. Every
   * call throws IllegalStateException instead of building a partial value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserUpdateInput {
    throw IllegalStateException("Input type used in output position")
  }

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserUpdateInput,
  ) {
    // Every optional property below uses this pattern. Absent skips both the name and the value.
    // Present writes the name first and then the value, which optional() unwraps. For example,
    // city = Optional.Present("Oslo") yields "city":"Oslo", and Optional.Absent yields no city key
    // at all.
    if (value.city is Optional.Present) {
      writer.name("city")
      StringAdapter.optional().toJson(writer, customScalarAdapters,
          value.city)
    }
    if (value.company is Optional.Present) {
      writer.name("company")
      StringAdapter.optional().toJson(writer, customScalarAdapters,
          value.company)
    }
    if (value.country is Optional.Present) {
      writer.name("country")
      StringAdapter.optional().toJson(writer, customScalarAdapters,
          value.country)
    }
    if (value.customerId is Optional.Present) {
      writer.name("customerId")
      // The Long value is serialized by whatever adapter is registered for QuatefenLong.type in
      // customScalarAdapters, so its JSON form follows that registration.
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).nullable().optional().toJson(writer, customScalarAdapters, value.customerId)
    }
    if (value.firstName is Optional.Present) {
      writer.name("firstName")
      StringAdapter.optional().toJson(writer, customScalarAdapters,
          value.firstName)
    }
    // id is a plain Int, not Optional, so it is written on every call. An input that sets nothing
    // else serializes to just the id field.
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.lastName is Optional.Present) {
      writer.name("lastName")
      StringAdapter.optional().toJson(writer, customScalarAdapters,
          value.lastName)
    }
    if (value.locale is Optional.Present) {
      writer.name("locale")
      StringAdapter.optional().toJson(writer, customScalarAdapters,
          value.locale)
    }
    // This Boolean goes through a nullable adapter, so Optional.Present(null) writes an explicit
    // JSON null. That differs from Absent, which leaves the key out.
    if (value.marketingOptIn is Optional.Present) {
      writer.name("marketingOptIn")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
          value.marketingOptIn)
    }
    if (value.mobileNumber is Optional.Present) {
      writer.name("mobileNumber")
      StringAdapter.optional().toJson(writer, customScalarAdapters,
          value.mobileNumber)
    }
    if (value.phoneNumber is Optional.Present) {
      writer.name("phoneNumber")
      StringAdapter.optional().toJson(writer, customScalarAdapters,
          value.phoneNumber)
    }
    if (value.postCode is Optional.Present) {
      writer.name("postCode")
      StringAdapter.optional().toJson(writer, customScalarAdapters,
          value.postCode)
    }
    if (value.state is Optional.Present) {
      writer.name("state")
      StringAdapter.optional().toJson(writer, customScalarAdapters,
          value.state)
    }
    if (value.street is Optional.Present) {
      writer.name("street")
      StringAdapter.optional().toJson(writer, customScalarAdapters,
          value.street)
    }
    if (value.streetNumber is Optional.Present) {
      writer.name("streetNumber")
      StringAdapter.optional().toJson(writer, customScalarAdapters,
          value.streetNumber)
    }
    if (value.timezone is Optional.Present) {
      writer.name("timezone")
      StringAdapter.optional().toJson(writer, customScalarAdapters,
          value.timezone)
    }
    // This is the last property. After it the method returns without closing the object.
    if (value.url is Optional.Present) {
      writer.name("url")
      StringAdapter.optional().toJson(writer, customScalarAdapters,
          value.url)
    }
  }
}
