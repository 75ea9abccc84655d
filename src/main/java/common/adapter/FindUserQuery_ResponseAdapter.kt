/*
 * Converts the JSON response of FindUserQuery to and from its Kotlin classes. Data handles the
 * possibly null userProfile object and hands its contents to UserProfile, which reads the id and
 * emailAddress fields. No built-in adapter reads the id. Instead it is looked up in
 * customScalarAdapters under QuatefenLong.type, so the same registered adapter serves both reading
 * and writing.
 */
package common.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import common.FindUserQuery
import common.type.QuatefenLong

public object FindUserQuery_ResponseAdapter {
  public object Data : Adapter<FindUserQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("userProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindUserQuery.Data {
      var userProfile: FindUserQuery.UserProfile? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userProfile = UserProfile.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return FindUserQuery.Data(userProfile = userProfile)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FindUserQuery.Data,
    ) {
      writer.name("userProfile")
      UserProfile.obj().nullable().toJson(writer, customScalarAdapters, value.userProfile)
    }
  }

  public object UserProfile : Adapter<FindUserQuery.UserProfile> {
    /**
     * The order of this list fixes the indexes used in fromJson, where 0 is id and 1 is
     * emailAddress.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "emailAddress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindUserQuery.UserProfile {
      var id: Long? = null
      var emailAddress: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The id uses the custom scalar QuatefenLong, so an adapter for that type must be
          // registered in customScalarAdapters or this lookup fails.
          0 -> id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader,
              customScalarAdapters)
          1 -> emailAddress = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so if either key never appeared in the object, !! throws a
      // NullPointerException instead of returning a partial profile.
      return FindUserQuery.UserProfile(id = id!!, emailAddress = emailAddress!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FindUserQuery.UserProfile,
    ) {
      writer.name("id")
      // The id is written through the same adapter lookup as in fromJson, so a profile that is
      // read and then written back goes through one registered conversion.
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer,
          customScalarAdapters, value.id)
      writer.name("emailAddress")
      StringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
    }
  }
}
