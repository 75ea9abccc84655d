/*
 * Wraps data sources as list items that share one plant id, and a null list gives an empty list.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.model

import common.model.datasource.DataSource

object DataSourceItemMapper {
    private fun map(from: DataSource, plantId: Long) = DataSourceItem(from, plantId)
    fun map(from: List<DataSource>?, plantId: Long) = from?.map { map(it, plantId) }.orEmpty()
}
