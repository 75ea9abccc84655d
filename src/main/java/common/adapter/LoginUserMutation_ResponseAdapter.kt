/*
 * Converts the login mutation's JSON response into LoginUserMutation's nested Data, LoginUser and
 * AccessToken values, and converts them back. Each nested object has its own adapter. Its fromJson
 * loops over field names and passes each value to a field adapter. Parents wrap child adapters in
 * obj() so that the child reads or writes inside its own JSON object. Data is the entry point and
 * descends into LoginUser, which descends into AccessToken. toJson walks the same tree.
 */
@file:Suppress(
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "Unused",
  "ReplaceArrayOfWithLiteral",
  "LocalVariableName",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantExplicitType",
  "NestedLambdaShadowedImplicitParameter",
  "USELESS_CAST",
)

package common.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import common.LoginUserMutation

public object LoginUserMutation_ResponseAdapter {
  /**
   * @link LoginUserMutation.Data
   */
  public object Data: Adapter<LoginUserMutation.Data> {
    /**
     * A name's position in this list is the number of its branch in fromJson, so the list order
     * and the when branches must stay in step.
     */
    public val RESPONSE_NAMES: List<String> = listOf("loginUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoginUserMutation.Data {
      // Stays null when "loginUser" is absent or is JSON null, because nullable() accepts null;
      // Data is built either way.
      var loginUser: LoginUserMutation.LoginUser? = null

      while (true) {
        // selectName yields the index of the next field name in RESPONSE_NAMES; any result with no
        // branch ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> loginUser = LoginUser.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return LoginUserMutation.Data(
        loginUser = loginUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoginUserMutation.Data,
    ) {
      // Writes only names and values and opens no object itself, so the caller must already have
      // begun one.
      writer.name("loginUser")
      LoginUser.obj().nullable().toJson(writer, customScalarAdapters,
          value.loginUser)
    }
  }

  public object LoginUser: Adapter<LoginUserMutation.LoginUser> {
    public val RESPONSE_NAMES: List<String> = listOf("accessToken", "refreshToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoginUserMutation.LoginUser {
      var accessToken: LoginUserMutation.AccessToken? = null
      var refreshToken: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes the AccessToken adapter read the nested JSON object rather than a flat
          // value.
          0 -> accessToken = AccessToken.obj().fromJson(reader, customScalarAdapters)
          1 -> refreshToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: a body holding only "refreshToken" leaves accessToken null, and
      // !! throws NullPointerException.
      return LoginUserMutation.LoginUser(
        accessToken = accessToken!!,
        refreshToken = refreshToken!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoginUserMutation.LoginUser,
    ) {
      writer.name("accessToken")
      AccessToken.obj().toJson(writer, customScalarAdapters, value.accessToken)
      writer.name("refreshToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)
    }
  }

  public object AccessToken: Adapter<LoginUserMutation.AccessToken> {
    public val RESPONSE_NAMES: List<String> = listOf("expiresIn", "token", "tokenType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoginUserMutation.AccessToken {
      var expiresIn: Int? = null
      var token: String? = null
      var tokenType: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> expiresIn = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> tokenType = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // With {"expiresIn":3600,"token":"t"}, tokenType stays null and tokenType!! throws, so all
      // three fields must be present.
      return LoginUserMutation.AccessToken(
        expiresIn = expiresIn!!,
        token = token!!,
        tokenType = tokenType!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoginUserMutation.AccessToken,
    ) {
      // Fields go out in the same order as RESPONSE_NAMES, one name before each value.
      writer.name("expiresIn")
      IntAdapter.toJson(writer, customScalarAdapters, value.expiresIn)
      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
      writer.name("tokenType")
      StringAdapter.toJson(writer, customScalarAdapters, value.tokenType)
    }
  }
}
