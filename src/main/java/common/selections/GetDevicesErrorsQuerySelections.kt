/*
 * Describes the selections for a device-error query: deviceErrors, its nodes list, and for each
 * node the device id, code, name, message, timestamp and severity. __nodes is attached under
 * __deviceErrors, which hangs under __root. Both must be declared before __root because object
 * properties initialize in order.
 */
package common.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import common.type.DateTime
import common.type.DeviceError
import common.type.DeviceErrorConnection
import common.type.GraphQLString
import common.type.QuatefenLong
import common.type.Severity

public object GetDevicesErrorsQuerySelections {
  /**
   * Only deviceId, name and timestamp are non-null, so code, message and severity may be null in
   * any node.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deviceId",
      type = CompiledNotNullType(QuatefenLong.type)
    ).build(),
    CompiledField.Builder(
      name = "code",
      type = QuatefenLong.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "timestamp",
      type = CompiledNotNullType(DateTime.type)
    ).build(),
    CompiledField.Builder(
      name = "severity",
      type = Severity.type
    ).build()
  )

  private val __deviceErrors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = CompiledListType(DeviceError.type)
    ).selections(__nodes).build()
  )

  /**
   * The where argument is an input object built here from two variables: from fills timestamp_gte
   * and to fills timestamp_lte. deviceIds passes straight through from the variable of the same
   * name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deviceErrors",
      type = DeviceErrorConnection.type
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "deviceIds",
          value = CompiledVariable("deviceIds")
        ).build(),
        CompiledArgument.Builder(
          name = "where",
          value = mapOf<String, Any?>(
            "timestamp_gte" to CompiledVariable("from"),
            "timestamp_lte" to CompiledVariable("to")
          )
        ).build()
      )).selections(__deviceErrors).build()
  )
}
