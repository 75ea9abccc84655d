/*
 * Gives Apollo the selection tree of the error-message scheduler deletion mutation: a nullable
 * EntityDeletePayload from which only the non-null deleteResult flag is read.
 */
package common.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import common.type.EntityDeletePayload
import common.type.GraphQLBoolean

public object DeleteNotificationMutationSelections {
  private val __deleteErrorMessageScheduler: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteResult",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The id argument reads the variable id; __deleteErrorMessageScheduler sits above so it is set
   * before this list is built.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteErrorMessageScheduler",
      type = EntityDeletePayload.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build()))
    .selections(__deleteErrorMessageScheduler)
    .build()
  )
}
