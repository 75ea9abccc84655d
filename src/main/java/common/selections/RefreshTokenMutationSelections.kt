/*
 * Describes the fields returned by the refreshToken mutation: a new access token with its expiry
 * and type, a new refresh token string, and the id and email of its user. The root field passes
 * the token variable as its token argument. Every field below the root is non-null, but the
 * TokenPayload itself is nullable, so the whole result may be null.
 */
package common.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import common.type.AccessToken
import common.type.GraphQLInt
import common.type.GraphQLString
import common.type.QuatefenLong
import common.type.TokenPayload
import common.type.User

public object RefreshTokenMutationSelections {
  /**
   * All three access token fields are required, so an access token missing token, expiresIn or
   * tokenType does not fit this shape.
   */
  private val accessTokenSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "token",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "expiresIn",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "tokenType",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val userSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "emailAddress",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val refreshTokenSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "accessToken",
      type = AccessToken.type.notNull()
    ).selections(
      selections = accessTokenSelections
    ).build(),
    CompiledField.Builder(
      name = "refreshToken",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "user",
      type = User.type.notNull()
    ).selections(
      selections = userSelections
    ).build()
  )

  /**
   * Argument and variable share the name token but are bound separately: the argument name must
   * match the schema, the variable name the operation.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "refreshToken",
      type = TokenPayload.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "token",
          value = CompiledVariable("token")
        ).build()
      )
    ).selections(
      selections = refreshTokenSelections
    ).build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
