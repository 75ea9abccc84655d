/*
 * Describes, as a tree of Apollo compiled fields, what the sites-devices query requests: sites
 * with a total count, each site's id, installed capacity and data sources, and each data source's
 * devices with id and type. Each private list is the child selection set of one field. It is
 * declared above the field that nests it because object properties initialize top to bottom. Only
 * __root is public, and the sites field is requested with no arguments.
 */
package common.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import common.type.DataSource
import common.type.Decimal
import common.type.Device
import common.type.DeviceType
import common.type.GraphQLInt
import common.type.QuatefenLong
import common.type.Site
import common.type.SiteConnection

object GetSitesDevicesQuerySelections {
  private val __devices = listOf(
    CompiledField.Builder(
      name = "id",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = DeviceType.type
    ).build()
  )

  private val __dataSources = listOf(
    CompiledField.Builder(
      name = "devices",
      type = Device.type.list().notNull()
    )
    .selections(__devices)
    .build()
  )

  /**
   * Nullability order matters here: dataSources is DataSource.type.notNull().list(), a list that
   * may itself be null but whose entries may not. devices above is Device.type.list().notNull(),
   * the reverse: the list is always present but its entries may be null.
   */
  private val __nodes = listOf(
    CompiledField.Builder(
      name = "id",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "installedCapacity",
      type = Decimal.type
    ).build(),
    CompiledField.Builder(
      name = "dataSources",
      type = DataSource.type.notNull().list()
    )
    .selections(__dataSources)
    .build()
  )

  private val __sites = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "nodes",
      type = Site.type.list()
    )
    .selections(__nodes)
    .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sites",
      type = SiteConnection.type
    )
    .selections(__sites)
    .build()
  )
}
