/*
 * Describes, as Apollo compiled selections, the field tree of a query that fetches one site by the
 * id variable, together with its data sources and each source's devices. Leaf lists are declared
 * first and handed to the builder of their parent field. So __root nests __site, which nests
 * __dataSources, which in turn nests __devices and the two key/value metadata lists. Object
 * properties initialize from top to bottom, so each list has to be declared above any list that
 * nests it. Only __root is public, and the nested lists are reached only through it.
 */
package common.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import common.type.DataSource
import common.type.DataSourceMetadata
import common.type.DataSourceStatus
import common.type.Device
import common.type.DeviceMetadata
import common.type.DeviceType
import common.type.GraphQLString
import common.type.QuatefenLong
import common.type.Site

object GetSiteDataSourceQuerySelections {
    /**
     * Key/value pair selected under each data source's metadata field. Both fields are declared as
     * non-null strings.
     */
    private val __metadata = listOf(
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
     * Holds the same two fields as __metadata, but this is the copy nested under a device's
     * metadata field in __devices.
     */
    private val __metadata1 = listOf(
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
     * Device fields. id and uniqueIdentifier are non-null, while type, firmware and the metadata
     * list may be null.
     */
    private val __devices = listOf(
        CompiledField.Builder(
            name = "id",
            type = QuatefenLong.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "type",
            type = DeviceType.type
        ).build(),
        CompiledField.Builder(
            name = "uniqueIdentifier",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "firmware",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "metadata",
            type = DeviceMetadata.type.list()
        ).selections(__metadata1).build()
    )

    /**
     * devices is typed list().notNull(), that is [Device]!. The list itself must be present, but
     * its entries may be null. This is the reverse of dataSources in __site.
     */
    private val __dataSources = listOf(
        CompiledField.Builder(
            name = "id",
            type = QuatefenLong.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "status",
            type = DataSourceStatus.type
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "metadata",
            type = DataSourceMetadata.type.list()
        ).selections(__metadata).build(),
        CompiledField.Builder(
            name = "devices",
            type = Device.type.list().notNull()
        ).selections(__devices).build()
    )

    /**
     * dataSources uses notNull().list(), that is [DataSource!]. The whole list may be null, but
     * any entry that is present is non-null.
     */
    private val __site = listOf(
        CompiledField.Builder(
            name = "id",
            type = QuatefenLong.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "dataSources",
            type = DataSource.type.notNull().list()
        ).selections(__dataSources).build()
    )

    /**
     * The single root field site takes its id argument from the operation variable named id, which
     * is resolved when the query runs. Site.type has no notNull, so the site itself may come back
     * null.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "site",
            type = Site.type
        ).arguments(listOf(
            CompiledArgument.Builder(
            name = "id",
            value = CompiledVariable("id")
        ).build()
            )
        ).selections(__site).build()
    )
}
