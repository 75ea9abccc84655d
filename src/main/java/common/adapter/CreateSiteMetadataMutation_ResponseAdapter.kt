/*
 * Converts the JSON response of CreateSiteMetadataMutation to and from its Kotlin classes through
 * three nested adapters: Data, CreateSiteMetadata and Metadata. Each fromJson loops on selectName
 * over its RESPONSE_NAMES until a result with no branch, collects values in nullable locals, then
 * builds the object. Required fields are asserted with !!. The id goes through the adapter that
 * customScalarAdapters holds for QuatefenLong, both when reading and when writing.
 */
package common.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import common.CreateSiteMetadataMutation
import common.type.QuatefenLong

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object CreateSiteMetadataMutation_ResponseAdapter {

  /**
   * createSiteMetadata is nullable, so a null or missing value gives a Data with a null field
   * instead of an error.
   */
  object Data : Adapter<CreateSiteMetadataMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSiteMetadataMutation.Data {
      var _createSiteMetadata: CreateSiteMetadataMutation.CreateSiteMetadata? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createSiteMetadata = CreateSiteMetadata.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateSiteMetadataMutation.Data(
        createSiteMetadata = _createSiteMetadata
      )
    }

    /**
     * Only the name and value are written, so the caller must already have opened the root JSON
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateSiteMetadataMutation.Data) {
      writer.name("createSiteMetadata")
      CreateSiteMetadata.obj(false).nullable().toJson(writer, customScalarAdapters, value.createSiteMetadata)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "createSiteMetadata",
    )
  }

  object CreateSiteMetadata : Adapter<CreateSiteMetadataMutation.CreateSiteMetadata> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSiteMetadataMutation.CreateSiteMetadata {
      var _metadata: CreateSiteMetadataMutation.Metadata? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // No nullable() here, so metadata must be a non-null object in the response.
          0 -> _metadata = Metadata.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException when the response had no metadata key.
      return CreateSiteMetadataMutation.CreateSiteMetadata(
        metadata = _metadata!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateSiteMetadataMutation.CreateSiteMetadata) {
      writer.name("metadata")
      Metadata.obj(false).toJson(writer, customScalarAdapters, value.metadata)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "metadata",
    )
  }

  object Metadata : Adapter<CreateSiteMetadataMutation.Metadata> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSiteMetadataMutation.Metadata {
      // The locals start as null so that missing keys stay detectable after the loop; all three
      // are required below.
      var _id: Long? = null
      var _key: String? = null
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The id comes through the adapter registered for QuatefenLong, so a missing registration
          // fails here.
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A metadata object missing id, key or value throws here rather than producing a partial
      // result.
      return CreateSiteMetadataMutation.Metadata(
        id = _id!!,
        key = _key!!,
        value = _value!!
      )
    }

    /**
     * Fields are written in RESPONSE_NAMES order, so the output can be read back by fromJson
     * above.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateSiteMetadataMutation.Metadata) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    /**
     * Positions 0, 1 and 2 must match the id, key and value branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "key",
      "value",
    )
  }
}
