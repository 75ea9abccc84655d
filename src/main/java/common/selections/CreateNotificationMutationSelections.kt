/*
 * Gives Apollo the selection tree of the mutation that creates an error-message scheduler and
 * reads back the created record. The lists are built leaf first: __errorClasses and __user feed
 * __recipients, and all of them feed __errorMessageScheduler, then the payload and __root. Object
 * initialisation needs this order, since each property is set top to bottom.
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
import common.type.ErrorMessageSchedulerCreatePayload
import common.type.ErrorMessageStatus
import common.type.ErrorMessageTransmissionTime
import common.type.ErrorMessageUser
import common.type.GraphQLString
import common.type.QuatefenLong
import common.type.UserPublicInfo

public object CreateNotificationMutationSelections {
  private val __errorClasses: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * These fields are selected for each recipient. The user object itself may be null, though its
   * id and email may not.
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

  private val __recipients: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = UserPublicInfo.type
    )
    .selections(__user)
    .build()
  )

  /**
   * errorClasses and recipients use list() without notNull, so the list and each item may be null;
   * a response such as recipients: [null] still fits. The other five of the seven fields are
   * non-null.
   */
  private val __errorMessageScheduler: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "errorClasses",
      type = ErrorMessageClass.type.list()
    )
    .selections(__errorClasses)
    .build(),
    CompiledField.Builder(
      name = "messageName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "recipients",
      type = ErrorMessageUser.type.list()
    )
    .selections(__recipients)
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
   * The created scheduler is declared non-null here, while the payload above it is nullable.
   */
  private val __createErrorMessageScheduler: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errorMessageScheduler",
      type = ErrorMessageScheduler.type.notNull()
    )
    .selections(__errorMessageScheduler)
    .build()
  )

  /**
   * The errorMessageScheduler argument takes its value from the variable named input.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createErrorMessageScheduler",
      type = ErrorMessageSchedulerCreatePayload.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "errorMessageScheduler",
        value = CompiledVariable("input")
      ).build()))
    .selections(__createErrorMessageScheduler)
    .build()
  )
}
