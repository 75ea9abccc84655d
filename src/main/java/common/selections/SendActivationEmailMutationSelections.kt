/*
 * Describes the sendActivationEmail mutation's selection: a nullable payload whose only requested
 * field is the non-null isSuccessful flag.
 */
package common.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import common.type.GraphQLBoolean
import common.type.TransactionResultPayload

object SendActivationEmailMutationSelections {
  private val __sendActivationEmail: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isSuccessful",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The email argument is bound to the variable emailConfirmationSendInput, so that variable name
   * must match the one the operation declares.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sendActivationEmail",
      type = TransactionResultPayload.type
    ).arguments(listOf(
      CompiledArgument.Builder("email",
      CompiledVariable("emailConfirmationSendInput")
      ).build()))
    .selections(__sendActivationEmail)
    .build()
  )
}
