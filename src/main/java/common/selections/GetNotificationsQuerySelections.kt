/*
 * Describes the selections for listing error-message schedulers. For each node it selects the id,
 * message name, site id, status and transmission time, the names of its error classes, and the id
 * and email address of each recipient's user. Lists are built leaf first (__errorClasses and
 * __user, then __recipients and __nodes, then __errorMessageSchedulers), because each parent reads
 * its child list while the object initializes in declaration order.
 */
package common.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import common.type.ErrorMessageClass
import common.type.ErrorMessageScheduler
import common.type.ErrorMessageSchedulerConnection
import common.type.ErrorMessageStatus
import common.type.ErrorMessageTransmissionTime
import common.type.ErrorMessageUser
import common.type.GraphQLString
import common.type.QuatefenLong
import common.type.UserPublicInfo

public object GetNotificationsQuerySelections {
  private val __errorClasses: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = CompiledNotNullType(GraphQLString.type)
    ).build()
  )

  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(QuatefenLong.type)
    ).build(),
    CompiledField.Builder(
      name = "emailAddress",
      type = CompiledNotNullType(GraphQLString.type)
    ).build()
  )

  /**
   * A recipient's user field is nullable, so a recipient entry may come back without user data.
   */
  private val __recipients: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = UserPublicInfo.type
    ).selections(__user).build()
  )

  /**
   * errorClasses and recipients are nullable lists with nullable items. id, messageName, siteId,
   * status and transmissionTime are all non-null.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(QuatefenLong.type)
    ).build(),
    CompiledField.Builder(
      name = "errorClasses",
      type = CompiledListType(ErrorMessageClass.type)
    ).selections(__errorClasses).build(),
    CompiledField.Builder(
      name = "messageName",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "recipients",
      type = CompiledListType(ErrorMessageUser.type)
    ).selections(__recipients).build(),
    CompiledField.Builder(
      name = "siteId",
      type = CompiledNotNullType(QuatefenLong.type)
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = CompiledNotNullType(ErrorMessageStatus.type)
    ).build(),
    CompiledField.Builder(
      name = "transmissionTime",
      type = CompiledNotNullType(ErrorMessageTransmissionTime.type)
    ).build()
  )

  private val __errorMessageSchedulers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = CompiledListType(ErrorMessageScheduler.type)
    ).selections(__nodes).build()
  )

  /**
   * The whole where input comes from the filter variable, so unlike the device-error selections no
   * filter keys are fixed here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errorMessageSchedulers",
      type = ErrorMessageSchedulerConnection.type
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "where",
          value = CompiledVariable("filter")
        ).build()
      )).selections(__errorMessageSchedulers).build()
  )
}
