/*
 * Turns a plant's data sources into list rows, stamping each with permission flags resolved from
 * that plant before wrapping it with the plant's id.
 */
package app.core.datasource.model

import common.model.DevicePermissionResolver
import common.model.Plant
import common.model.datasource.DataSource

object DataSourceItemMapper {

    fun map(dataSource: DataSource?, plant: Plant) = DataSourceItem(dataSource, plant.id.toLong())

    /**
     * A null list maps to an empty list rather than null; each element is a data-class copy with
     * overridden flags.
     */
    fun map(list: List<DataSource>?, plant: Plant, devicePermissionResolver: DevicePermissionResolver): List<DataSourceItem> {
        return list?.map {
            map(
                it.copy(
                    canUpdate = devicePermissionResolver.canUpdate(plant),
                    canDelete = devicePermissionResolver.canUpdate(plant),
                ),
                plant
            )
        } ?: listOf()
    }
}
