/*
 * Describes the selections for the most recent reading per device and data type. For each
 * DeviceData it selects deviceId, the device's id, uniqueIdentifier and type, the data type's
 * name, and the timestamp and value. __device and __dataType nest under __mostRecentDeviceDatas,
 * which nests under __root, so they are declared first for in-order initialization.
 */
package common.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import common.type.DateTime
import common.type.Decimal
import common.type.Device
import common.type.DeviceData
import common.type.DeviceType
import common.type.GraphQLString
import common.type.QuatefenLong
import common.type.ValueType

public object GetMostRecentDataQuerySelections {
  /**
   * Among the device fields only type may be null, while id and uniqueIdentifier are non-null.
   */
  private val __device: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(QuatefenLong.type)
    ).build(),
    CompiledField.Builder(
      name = "uniqueIdentifier",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = DeviceType.type
    ).build()
  )

  /**
   * dataType is selected as a ValueType object, and its non-null name is the only field read from
   * it.
   */
  private val __dataType: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = CompiledNotNullType(GraphQLString.type)
    ).build()
  )

  private val __mostRecentDeviceDatas: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deviceId",
      type = CompiledNotNullType(QuatefenLong.type)
    ).build(),
    CompiledField.Builder(
      name = "device",
      type = CompiledNotNullType(Device.type)
    ).selections(__device).build(),
    CompiledField.Builder(
      name = "dataType",
      type = CompiledNotNullType(ValueType.type)
    ).selections(__dataType).build(),
    CompiledField.Builder(
      name = "timestamp",
      type = CompiledNotNullType(DateTime.type)
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = CompiledNotNullType(Decimal.type)
    ).build()
  )

  /**
   * Both arguments come from variables: dataTypes reads dataType and deviceIds reads devicesId.
   * The caller therefore chooses the data types here, whereas the live-data selections fix them as
   * literals.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mostRecentDeviceDatas",
      type = CompiledListType(CompiledNotNullType(DeviceData.type))
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "dataTypes",
          value = CompiledVariable("dataType")
        ).build(),
        CompiledArgument.Builder(
          name = "deviceIds",
          value = CompiledVariable("devicesId")
        ).build()
      )).selections(__mostRecentDeviceDatas).build()
  )
}
