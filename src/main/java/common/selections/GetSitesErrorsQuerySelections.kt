/*
 * Describes the selection tree for the device-errors query: a deviceErrors connection whose nodes
 * carry device id, code, name, message, timestamp and severity. __nodes is built first and nested
 * into __deviceErrors, which __root nests under deviceErrors, so the declarations run from the
 * leaves up. Only __root is public.
 */
package common.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import common.type.DateTime
import common.type.DeviceError
import common.type.DeviceErrorConnection
import common.type.GraphQLString
import common.type.QuatefenLong
import common.type.Severity

object GetSitesErrorsQuerySelections {
  private val __nodes = listOf(
    CompiledField.Builder(
      name = "deviceId",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "code",
      type = QuatefenLong.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "timestamp",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "severity",
      type = Severity.type
    ).build()
  )

  private val __deviceErrors = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = DeviceError.type.list()
    )
    .selections(__nodes)
    .build()
  )

  /**
   * The where argument is written as an inline object, with timestamp_gte and timestamp_lte taking
   * the operation's from and to variables. Callers therefore supply a time range as two variables
   * rather than a whole filter object. siteIds passes its variable straight through under the same
   * name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deviceErrors",
      type = DeviceErrorConnection.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "siteIds",
          value = CompiledVariable("siteIds")
      ).build(),
      CompiledArgument.Builder(
        name = "where",
        value = mapOf<String, Any?>(
          "timestamp_gte" to CompiledVariable("from"),
          "timestamp_lte" to CompiledVariable("to")
        )
      ).build()
    ))
    .selections(__deviceErrors)
    .build()
  )
}
