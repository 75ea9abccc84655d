/*
 * Describes the sendPasswordResetEmail mutation's selection, which only requests a non-null
 * isSuccessful flag, and binds its email argument to a variable.
 */
package common.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import common.type.GraphQLBoolean
import common.type.TransactionResultPayload

object ResetPasswordMutationSelections {
  private val __sendPasswordResetEmail: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isSuccessful",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The argument is called email, but its value comes from the variable resetInput. The two names
   * differ, and only the variable name must match the operation.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sendPasswordResetEmail",
      type = TransactionResultPayload.type
    ).arguments(listOf(
      CompiledArgument.Builder("email",
      CompiledVariable("resetInput")
      ).build()))
    .selections(__sendPasswordResetEmail)
    .build()
  )
}
