/*
 * Gives Apollo the selection tree of the logged-in user's password-reset mutation, shaped like the
 * email-change one: a nullable payload holding a non-null success flag.
 */
package common.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import common.type.GraphQLBoolean
import common.type.TransactionResultPayload

public object ChangePasswordMutationSelections {
  private val __resetLoggedInUserPassword: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isSuccessful",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The loggedInUserResetPassword argument reads the passwordInput variable;
   * __resetLoggedInUserPassword must stay declared above, since object properties initialise top
   * to bottom.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "resetLoggedInUserPassword",
      type = TransactionResultPayload.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "loggedInUserResetPassword",
        value = CompiledVariable("passwordInput")
      ).build()))
    .selections(__resetLoggedInUserPassword)
    .build()
  )
}
