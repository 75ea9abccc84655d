/*
 * Describes the updateErrorMessageScheduler mutation's selection: the updated scheduler with its
 * error classes, its recipients reduced to id and email, and its status and timing fields. The
 * leaf lists feed __recipients and __errorMessageScheduler, which are wrapped by
 * __updateErrorMessageScheduler and the root field in __root, and each child list must be declared
 * above its parent.
 */
package common.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import common.type.ErrorMessageClass
import common.type.ErrorMessageScheduler
import common.type.ErrorMessageSchedulerUpdatePayload
import common.type.ErrorMessageStatus
import common.type.ErrorMessageTransmissionTime
import common.type.ErrorMessageUser
import common.type.GraphQLString
import common.type.QuatefenLong
import common.type.UserPublicInfo

object UpdateNotificationMutationSelections {
  /**
   * Each error class contributes only its non-null name. The list around these items is nullable.
   */
  private val __errorClasses: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * This __user is private to this object and selects only two fields. It is unrelated to the
   * larger __user selection in the register mutation.
   */
  private val __user: List<CompiledSelection> = listOf(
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
   * Each recipient wraps a nullable user entry, so the recipient can be present with no user
   * details.
   */
  private val __recipients: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = UserPublicInfo.type
    ).selections(__user)
    .build()
  )

  /**
   * Only errorClasses and recipients are nullable lists. Every other field here, including status
   * and transmissionTime, carries notNull().
   */
  private val __errorMessageScheduler: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "errorClasses",
      type = ErrorMessageClass.type.list()
    ).selections(__errorClasses)
    .build(),
    CompiledField.Builder(
      name = "messageName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "recipients",
      type = ErrorMessageUser.type.list()
    ).selections(__recipients)
    .build(),
    CompiledField.Builder(
      name = "siteId",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = ErrorMessageStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "transmissionTime",
      type = ErrorMessageTransmissionTime.type.notNull()
    ).build()
  )

  /**
   * The scheduler is non-null inside the nullable payload returned at the root.
   */
  private val __updateErrorMessageScheduler: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errorMessageScheduler",
      type = ErrorMessageScheduler.type.notNull()
    ).selections(__errorMessageScheduler)
    .build()
  )

  /**
   * The argument is named errorMessageScheduler but reads the variable input, so the operation
   * must declare its variable under the name input.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateErrorMessageScheduler",
      type = ErrorMessageSchedulerUpdatePayload.type
    ).arguments(listOf(
      CompiledArgument.Builder("errorMessageScheduler",
      CompiledVariable("input")
      ).build()))
    .selections(__updateErrorMessageScheduler)
    .build()
  )
}
