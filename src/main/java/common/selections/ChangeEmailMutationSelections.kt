/*
 * Gives Apollo the selection tree of the email-change mutation: one root field, fed by a variable,
 * whose payload yields a single non-null success flag.
 */
package common.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import common.type.GraphQLBoolean
import common.type.TransactionResultPayload

public object ChangeEmailMutationSelections {
  private val __sendEmailAddressChangeEmail: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isSuccessful",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The email argument is bound to the variable emailInput, so the two names differ; the child
   * list sits above so it is set before this line runs.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sendEmailAddressChangeEmail",
      type = TransactionResultPayload.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "email",
        value = CompiledVariable("emailInput")
      ).build()))
    .selections(__sendEmailAddressChangeEmail)
    .build()
  )
}
