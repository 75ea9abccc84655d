/*
 * Shows one data source as a row in a FastAdapter list. createBinding inflates the row layout, and
 * bindView fills the name, device numbers, status, last log date and time, and delete button from
 * the held DataSource each time the row is bound. The plantId is kept with the item but is not
 * read here.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.model

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.extension.getString
import app.core.extension.updateTextColor
import app.core.extension.visibleIf
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.ItemPlantDataSourceBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import common.model.datasource.DataSource
import common.type.DataSourceStatus
import crossplatform.io.Serializable

class DataSourceItem(
    val dataSource: DataSource,
    val plantId: Long
): AbstractBindingItem<ItemPlantDataSourceBinding>(), Serializable {

    /**
     * The adapter uses this resource id to tell this row kind apart from other item types.
     */
    override val type: Int
        get() = R.id.adapter_plant_data_source_item_id

    /**
     * The view is not attached to the parent here, because the adapter adds it to the list itself.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemPlantDataSourceBinding =
        ItemPlantDataSourceBinding.inflate(inflater, parent, false)

    override fun bindView(binding: ItemPlantDataSourceBinding, payloads: List<Any>) {

        binding.textName.text = dataSource.name
        // A null quatefenDeviceId leaves article and serial number text empty instead of failing.
        binding.textArticleNumber.text = dataSource.quatefenDeviceId?.articleNumber
        binding.textSerialNumber.text = dataSource.quatefenDeviceId?.serialNumber

        // Every status other than ACTIVE is shown as inactive in red, so a new status value falls
        // into the inactive branch.
        when (dataSource.status) {
            DataSourceStatus.ACTIVE -> {
                binding.textStatus.text = binding.getString(R.string.status_active)
                binding.textStatus.updateTextColor(R.color.colorPrimary)
            }
            else -> {
                binding.textStatus.text = binding.getString(R.string.status_inactive)
                binding.textStatus.updateTextColor(R.color.red)
            }
        }

        val recentLogEntry = dataSource.mostRecentLogEntry
        // With no recent log entry, the timestamp is null, so the date and time texts are set to
        // null and stay empty.
        val entryTime = recentLogEntry?.timestamp

        binding.textDate.text = entryTime?.formattedLocalDate()
        binding.textTime.text = entryTime?.formattedLocalTime()

        // Delete button is only shown for active data sources
        binding.buttonDelete.visibleIf {
            dataSource.status == DataSourceStatus.ACTIVE
        }
    }
}
