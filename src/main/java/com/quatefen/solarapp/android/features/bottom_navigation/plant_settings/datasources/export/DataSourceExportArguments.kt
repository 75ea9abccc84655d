/*
 * Packs a DataSourceItem into a Bundle under one key. The export screen reads it back with
 * ARG_DATA_SOURCE_ITEM, and bundleOf rejects item types it cannot store.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.export

import android.os.Bundle

import androidx.core.os.bundleOf

import app.core.datasource.model.DataSourceItem

object DataSourceExportArguments {
    const val ARG_DATA_SOURCE_ITEM = "arg_data_source_item"

    fun buildArguments(dataSourceItem: DataSourceItem): Bundle {
        return bundleOf(
            ARG_DATA_SOURCE_ITEM to dataSourceItem
        )
    }
}
