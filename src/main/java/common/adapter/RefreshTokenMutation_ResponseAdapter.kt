/*
 * Converts the JSON response of RefreshTokenMutation to and from its Kotlin data classes. Data
 * reads the top-level refreshToken field through the RefreshToken adapter, which hands accessToken
 * to AccessToken and user to User, so parsing descends one nested object at a time. Each fromJson
 * stores matched fields in nullable locals while selectName returns an index into that adapter's
 * RESPONSE_NAMES, leaves the loop on any other result, and then builds the data object. Each
 * toJson writes the same fields in the same order. The adapters share no mutable state; each
 * object holds only its constant list of names.
 */
package common.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import common.RefreshTokenMutation
import common.type.QuatefenLong

object RefreshTokenMutation_ResponseAdapter {
  // Data
  object Data : Adapter<RefreshTokenMutation.Data> {
    /**
     * selectName returns the position of the matched name in this list, so the order here must
     * match the when branches, with 0 standing for refreshToken.
     */
    val RESPONSE_NAMES: List<String> = listOf("refreshToken")
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RefreshTokenMutation.Data {
      var _refreshToken: RefreshTokenMutation.RefreshToken? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so it reads a whole JSON object, and nullable() lets a
          // JSON null through. A null or an absent refreshToken therefore yields a Data whose
          // refreshToken is null, not a failure.
          0 -> _refreshToken = RefreshToken.obj().nullable().fromJson(reader,
           customScalarAdapters)
          else -> break@loop
        }
      }
      // Unlike the nested adapters, nothing here is required, because the local starts as null and
      // is passed on unchecked.
      return RefreshTokenMutation.Data(
        refreshToken = _refreshToken
      )
    }
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RefreshTokenMutation.Data
    ) {
      writer.name("refreshToken")
      RefreshToken.obj().nullable().toJson(writer, customScalarAdapters,
          value.refreshToken)
    }
  }

  // RefreshToken
  object RefreshToken : Adapter<RefreshTokenMutation.RefreshToken> {
    /**
     * The indices are 0 for accessToken, 1 for refreshToken and 2 for user, which match the when
     * branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("accessToken", "refreshToken", "user")
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RefreshTokenMutation.RefreshToken {
      var _accessToken: RefreshTokenMutation.AccessToken? = null
      var _refreshToken: String? = null
      var _user: RefreshTokenMutation.User? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This call has no nullable() wrapper, unlike the one in Data, so the nested accessToken
          // object is treated as non-null.
          0 -> _accessToken = AccessToken.obj().fromJson(reader,
           customScalarAdapters)
          1 -> _refreshToken = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _user = User.obj().fromJson(reader,
           customScalarAdapters)
          else -> break@loop
        }
      }
      // Each !! throws NullPointerException when that field never appeared, so all three fields
      // are required. For example, a response holding only accessToken and user fails on
      // refreshToken.
      return RefreshTokenMutation.RefreshToken(
        accessToken = _accessToken!!,
        refreshToken = _refreshToken!!,
        user = _user!!
      )
    }
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RefreshTokenMutation.RefreshToken
    ) {
      writer.name("accessToken")
      AccessToken.obj().toJson(writer, customScalarAdapters,
          value.accessToken)
      writer.name("refreshToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)
      writer.name("user")
      User.obj().toJson(writer, customScalarAdapters,
          value.user)
    }
  }

  // AccessToken
  object AccessToken : Adapter<RefreshTokenMutation.AccessToken> {
    /**
     * The indices are 0 for token, 1 for expiresIn and 2 for tokenType, which match the when
     * branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("token", "expiresIn", "tokenType")
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RefreshTokenMutation.AccessToken {
      var _token: String? = null
      var _expiresIn: Int? = null
      var _tokenType: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _token = StringAdapter.fromJson(reader, customScalarAdapters)
          // expiresIn is read as a Kotlin Int, so the value must fit in 32 bits.
          1 -> _expiresIn = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _tokenType = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All three fields are required, for the same !! reason as in RefreshToken.
      return RefreshTokenMutation.AccessToken(
        token = _token!!,
        expiresIn = _expiresIn!!,
        tokenType = _tokenType!!
      )
    }
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RefreshTokenMutation.AccessToken
    ) {
      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
      writer.name("expiresIn")
      IntAdapter.toJson(writer, customScalarAdapters, value.expiresIn)
      writer.name("tokenType")
      StringAdapter.toJson(writer, customScalarAdapters, value.tokenType)
    }
  }

  // User
  object User : Adapter<RefreshTokenMutation.User> {
    /**
     * The indices are 0 for id and 1 for emailAddress.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "emailAddress")
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RefreshTokenMutation.User {
      // This local is a Long because the custom scalar adapter below is requested as
      // responseAdapterFor<Long>.
      var _id: Long? = null
      var _emailAddress: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The id is read through whatever adapter is registered for QuatefenLong; if none is
          // registered for that scalar, lookup fails here rather than falling back to a default.
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader,
           customScalarAdapters)
          1 -> _emailAddress = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both id and emailAddress must have been read, or !! throws here.
      return RefreshTokenMutation.User(
        id = _id!!,
        emailAddress = _emailAddress!!
      )
    }
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RefreshTokenMutation.User
    ) {
      // The fields are written in RESPONSE_NAMES order, id and then emailAddress, which mirrors
      // what fromJson accepts.
      writer.name("id")
      // Must use the same QuatefenLong adapter as fromJson so the id round-trips unchanged.
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters,
          value.id)
      writer.name("emailAddress")
      StringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
    }
  }
}
