/*
 * Gives Apollo the selection tree of the user deletion mutation, shaped like the scheduler
 * deletion one: a nullable payload yielding a non-null deleteResult flag.
 */
package common.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import common.type.EntityDeletePayload
import common.type.GraphQLBoolean

public object DeleteUserMutationSelections {
  private val __deleteUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteResult",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The userId argument and its variable share a name, and the child list above must initialise
   * first.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteUser",
      type = EntityDeletePayload.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "userId",
        value = CompiledVariable("userId")
      ).build()))
    .selections(__deleteUser)
    .build()
  )
}
