/*
 * Describes, as Apollo compiled selections, a query for the device errors of one site, filtered by
 * a where argument built from the from and to variables. Each returned error node carries its
 * code, name, message, timestamp and severity. It also carries the name and metadata of the data
 * source behind the failing device. Nested lists are declared above the lists that use them,
 * because object properties initialize in order.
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
import common.type.DateTime
import common.type.Device
import common.type.DeviceError
import common.type.DeviceErrorConnection
import common.type.GraphQLString
import common.type.QuatefenLong
import common.type.Severity

object GetSiteErrorsQuerySelections {
    /**
     * Key/value metadata of the error's data source; both are non-null strings.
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
     * Data source name, which is non-null, plus its nullable metadata list.
     */
    private val __dataSource = listOf(
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "metadata",
            type = DataSourceMetadata.type.list()
        ).selections(__metadata).build()
    )

    /**
     * The device adds no fields of its own. It is selected only to reach its dataSource, which may
     * be null.
     */
    private val __device = listOf(
        CompiledField.Builder(
            name = "dataSource",
            type = DataSource.type
        ).selections(__dataSource).build()
    )

    /**
     * Per-error fields. name and timestamp are non-null, while code, message and severity may be
     * null. device is non-null, so each error has a path to its data source.
     */
    private val __nodes = listOf(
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
        ).build(),
        CompiledField.Builder(
            name = "device",
            type = Device.type.notNull()
        ).selections(__device).build()
    )

    /**
     * Only nodes is selected from the connection, so no paging fields are requested. nodes is a
     * nullable list of nullable errors.
     */
    private val __deviceErrors = listOf(
        CompiledField.Builder(
            name = "nodes",
            type = DeviceError.type.list()
        ).selections(__nodes).build()
    )

    /**
     * siteIds is a list argument built from one variable, so a siteId of 42 is sent as the
     * one-element list [42]. where is an input object whose timestamp_gte and timestamp_lte fields
     * take the from and to variables when the query runs.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "deviceErrors",
            type = DeviceErrorConnection.type
        ).arguments(listOf(
            CompiledArgument.Builder(
            name = "siteIds",
            value = listOf(CompiledVariable("siteId"))
        ).build(),
            CompiledArgument.Builder(
            name = "where",
            value = mapOf("timestamp_gte" to CompiledVariable("from"),
              "timestamp_lte" to CompiledVariable("to"))
        ).build()
            )
        ).selections(__deviceErrors).build()
    )
}
