/*
 * Describes the selection tree for the login mutation. loginUser takes the operation's user
 * variable and returns a nullable token payload. The payload holds a non-null access token
 * (expiry, token string and token type) and a non-null refresh token string.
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
import common.type.TokenPayload

object LoginUserMutationSelections {
  private val __accessToken = listOf(
    CompiledField.Builder(
      name = "expiresIn",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "token",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "tokenType",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __loginUser = listOf(
    CompiledField.Builder(
      name = "accessToken",
      type = AccessToken.type.notNull()
    )
    .selections(__accessToken)
    .build(),
    CompiledField.Builder(
      name = "refreshToken",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The user argument is passed whole from the user variable, so its fields are set by the
   * caller's variable, not here. If loginUser comes back null, none of the token fields are
   * present.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "loginUser",
      type = TokenPayload.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "user",
        value = CompiledVariable("user")
      ).build()
    ))
    .selections(__loginUser)
    .build()
  )
}
