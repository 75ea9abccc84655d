/*
 * Describes, as a static tree of Apollo compiled selections, the fields a device-data query asks
 * for: deviceData, then aggregate, then timeSeries, then each series' device and points. Each
 * private list is the selection set of one object field and is attached to its parent through
 * selections(), so the tree is read from __root downward. Arguments are not fixed values but
 * CompiledVariable references that name operation variables, which are filled in when the query
 * runs. Child lists must stay declared before the lists that nest them, because object properties
 * initialize top to bottom and a later one would still be unset when read.
 */
package common.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import common.type.AggregatedDataPoint
import common.type.AggregatedTimeSeries
import common.type.DateTime
import common.type.Device
import common.type.DeviceDataQueryParameterBuilder
import common.type.DeviceDataQueryParameters
import common.type.DeviceType
import common.type.GraphQLFloat
import common.type.GraphQLInt
import common.type.GraphQLString
import common.type.QuatefenLong

public object GetDevicesDataQuerySelections {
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
   * value is the only nullable leaf here, so a point may carry a timestamp and an aggregatedCount
   * with no value.
   */
  private val __points: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "timestamp",
      type = CompiledNotNullType(DateTime.type)
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "aggregatedCount",
      type = CompiledNotNullType(GraphQLInt.type)
    ).build()
  )

  /**
   * points is typed as [AggregatedDataPoint!]!, so the list and each item are non-null, while
   * deviceId and dataType may be null.
   */
  private val __timeSeries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deviceId",
      type = QuatefenLong.type
    ).build(),
    CompiledField.Builder(
      name = "dataType",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "device",
      type = CompiledNotNullType(Device.type)
    ).selections(__device).build(),
    CompiledField.Builder(
      name = "points",
      type = CompiledNotNullType(CompiledListType(CompiledNotNullType(AggregatedDataPoint.type)))
    ).selections(__points).build()
  )

  /**
   * timeSeries is a non-null list whose items may be null, unlike the nested points list.
   */
  private val __aggregate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "timeSeries",
      type = CompiledNotNullType(CompiledListType(AggregatedTimeSeries.type))
    ).selections(__timeSeries).build()
  )

  private val __deviceData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "aggregate",
      type = CompiledNotNullType(DeviceDataQueryParameters.type)
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "byTimeInterval",
          value = CompiledVariable("interval")
        ).build(),
        CompiledArgument.Builder(
          name = "statistic",
          value = CompiledVariable("aggregationStatistic")
        ).build()
      )).selections(__aggregate).build()
  )

  /**
   * Argument names differ from the variables they read: deviceIds reads devicesId, padWithNull
   * reads fillGaps and dataTypes reads dataType, so a rename must follow the variable names.
   * dateSelector is an input object whose from and to keys each reference a variable of the same
   * name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deviceData",
      type = DeviceDataQueryParameterBuilder.type
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "dataTypes",
          value = CompiledVariable("dataType")
        ).build(),
        CompiledArgument.Builder(
          name = "dateSelector",
          value = mapOf<String, Any?>(
            "from" to CompiledVariable("from"),
            "to" to CompiledVariable("to")
          )
        ).build(),
        CompiledArgument.Builder(
          name = "deviceIds",
          value = CompiledVariable("devicesId")
        ).build(),
        CompiledArgument.Builder(
          name = "padWithNull",
          value = CompiledVariable("fillGaps")
        ).build()
      )).selections(__deviceData).build()
  )
}
