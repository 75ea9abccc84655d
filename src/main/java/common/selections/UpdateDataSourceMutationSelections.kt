/*
 * Describes the fields the updateDataSource mutation returns for the changed data source,
 * including its credentials, metadata, latest log entry and devices with their own metadata. The
 * leaf lists feed __devices and __dataSource, which feeds __updateDataSource, which sits under the
 * root field in __root. Each child list must be declared above its parent because object
 * properties initialise top to bottom.
 */
package common.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import common.type.DataSource
import common.type.DataSourceCredential
import common.type.DataSourceLogEntry
import common.type.DataSourceMetadata
import common.type.DataSourceStatus
import common.type.DataSourceStorageType
import common.type.DataSourceUpdatePayload
import common.type.DateTime
import common.type.Device
import common.type.DeviceMetadata
import common.type.DeviceStatus
import common.type.DeviceType
import common.type.GraphQLString
import common.type.QuatefenDate
import common.type.QuatefenLong

object UpdateDataSourceMutationSelections {
  /**
   * Every credential field is non-null, although the credentials list around these items is
   * nullable.
   */
  private val __dataSourceCredentials: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "uniqueIdentifier",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * This is the metadata attached directly to the data source. It has the same three non-null
   * fields as __metadata1, but it is a separate list because it hangs under a different parent
   * field.
   */
  private val __metadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The log entry as a whole is nullable in __dataSource, but when it is present, both
   * dataSourceId and timestamp are typed non-null.
   */
  private val __mostRecentDataSourceLogEntry: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "dataSourceId",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "timestamp",
      type = DateTime.type.notNull()
    ).build()
  )

  /**
   * This is the metadata nested under each device and used by __devices. A field change here does
   * not affect the data-source metadata in __metadata.
   */
  private val __metadata1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Only id and uniqueIdentifier are non-null. The name, type, status, installationDate and
   * metadata fields may all come back null.
   */
  private val __devices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = DeviceType.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = DeviceStatus.type
    ).build(),
    CompiledField.Builder(
      name = "installationDate",
      type = QuatefenDate.type
    ).build(),
    CompiledField.Builder(
      name = "uniqueIdentifier",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "metadata",
      type = DeviceMetadata.type.list()
    ).selections(__metadata1)
    .build()
  )

  /**
   * Wrapper order decides nullability here. Device.type.list().notNull() is a non-null list of
   * nullable devices, [Device]!, while DataSourceCredential.type.list() is a nullable list of
   * nullable items. resourcePermissions is a nullable list of strings with no nested selection.
   */
  private val __dataSource: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = DataSourceStatus.type
    ).build(),
    CompiledField.Builder(
      name = "dataSourceCredentials",
      type = DataSourceCredential.type.list()
    ).selections(__dataSourceCredentials)
    .build(),
    CompiledField.Builder(
      name = "metadata",
      type = DataSourceMetadata.type.list()
    ).selections(__metadata)
    .build(),
    CompiledField.Builder(
      name = "mostRecentDataSourceLogEntry",
      type = DataSourceLogEntry.type
    ).selections(__mostRecentDataSourceLogEntry)
    .build(),
    CompiledField.Builder(
      name = "devices",
      type = Device.type.list().notNull()
    ).selections(__devices)
    .build(),
    CompiledField.Builder(
      name = "storageType",
      type = DataSourceStorageType.type
    ).build(),
    CompiledField.Builder(
      name = "resourcePermissions",
      type = GraphQLString.type.list()
    ).build()
  )

  /**
   * The mutation's payload exposes the updated data source under the field dataSource, typed
   * non-null.
   */
  private val __updateDataSource: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "dataSource",
      type = DataSource.type.notNull()
    ).selections(__dataSource)
    .build()
  )

  /**
   * Here the argument and the variable share the name dataSource. The argument value is the whole
   * variable, not a literal.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateDataSource",
      type = DataSourceUpdatePayload.type
    ).arguments(listOf(
      CompiledArgument.Builder("dataSource",
      CompiledVariable("dataSource")
      ).build()))
    .selections(__updateDataSource)
    .build()
  )
}
