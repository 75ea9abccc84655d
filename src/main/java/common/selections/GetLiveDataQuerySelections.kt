/*
 * Describes the selections for the most recent reading per device and data type, with each
 * reading's device, data type name, timestamp and value. The selection sets match
 * GetMostRecentDataQuerySelections field for field. The difference is that here the data types are
 * fixed in the tree, so devicesId is the only variable the caller supplies.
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

public object GetLiveDataQuerySelections {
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

  private val __dataType: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = CompiledNotNullType(GraphQLString.type)
    ).build()
  )

  /**
   * Every field here is non-null, so each reading comes with a device, a named data type, a
   * timestamp and a Decimal value.
   */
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
   * The outer list may be null, but its items may not. dataTypes is a literal list of six strings
   * fixed in the selection tree, so changing which types are fetched means editing this list
   * rather than passing a variable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mostRecentDeviceDatas",
      type = CompiledListType(CompiledNotNullType(DeviceData.type))
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "dataTypes",
          value = listOf<Any?>(
            "ac_active_power",
            "dc_power_in",
            "dc_power_out",
            "dc_power",
            "state_of_charge",
            "battery_loading_cycles"
          )
        ).build(),
        CompiledArgument.Builder(
          name = "deviceIds",
          value = CompiledVariable("devicesId")
        ).build()
      )).selections(__mostRecentDeviceDatas).build()
  )
}
