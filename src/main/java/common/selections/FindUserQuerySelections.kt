/*
 * Gives Apollo the selection tree of the query that looks up a user's public profile by email
 * address and returns its id and email address.
 */
package common.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import common.type.GraphQLString
import common.type.QuatefenLong
import common.type.UserPublicInfo

public object FindUserQuerySelections {
  private val __userProfile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "emailAddress",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * userProfile is declared nullable, whereas id and emailAddress inside it are not. The
   * emailAddress argument reads the variable of the same name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userProfile",
      type = UserPublicInfo.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "emailAddress",
        value = CompiledVariable("emailAddress")
      ).build()))
    .selections(__userProfile)
    .build()
  )
}
