/*
 * Renders one plant data source as a FastAdapter row. The binding item inflates the row layout.
 * Each bind then fills the name, device numbers, status, last-contact date and time, and action
 * buttons from the nullable data source.
 */
package app.core.datasource.model

import android.view.LayoutInflater
import android.view.ViewGroup

import app.core.R
import app.core.databinding.ItemPlantDataSourceBinding
import app.core.extension.getString
import app.core.extension.updateTextColor
import app.core.extension.visibleIf

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import common.model.datasource.DataSource
import common.restApi.device.DeviceStatus

import java.io.Serializable

/**
 * dataSource may be null; then every text gets null and the status branch shows inactive.
 */
class DataSourceItem(
    val dataSource: DataSource?,
    val plantId: Long
) : AbstractBindingItem<ItemPlantDataSourceBinding>(), Serializable {

    /**
     * FastAdapter tells item kinds apart by this id, so it must differ from other item types in
     * the same adapter.
     */
    override val type: Int
        get() = R.id.adapter_plant_data_source_item_id

    override fun bindView(binding: ItemPlantDataSourceBinding, payloads: List<Any>) {
        binding.textName.text = dataSource?.name
        binding.textArticleNumber.text = dataSource?.getQuatefenDeviceId()?.articleNumber
        binding.textSerialNumber.text = dataSource?.getQuatefenDeviceId()?.serialNumber

        // Any status other than ACTIVE falls to the inactive red branch, including a null data
        // source or null status.
        if (dataSource?.status == DeviceStatus.ACTIVE) {
            binding.textStatus.text = binding.getString(R.string.status_active)
            binding.textStatus.updateTextColor(com.quatefen.solarapp.theme.R.color.colorPrimary)
        } else {
            binding.textStatus.text = binding.getString(R.string.status_inactive)
            binding.textStatus.updateTextColor(com.quatefen.solarapp.theme.R.color.red)
        }

        binding.textDate.text = (dataSource?.lastContact)?.formattedLocalDate()
        binding.textTime.text = (dataSource?.lastContact)?.formattedLocalTime()

        // The lambda yields true only when canUpdate is exactly true; a null data source gives
        // null, which compares unequal to true.
        binding.buttonSettings.visibleIf{
            return@visibleIf dataSource?.canUpdate == true
        }
        // Delete needs both the flag and ACTIVE status, so an inactive source with canDelete true
        // still returns false.
        binding.buttonDelete.visibleIf{
            return@visibleIf dataSource?.canDelete == true && dataSource?.status == DeviceStatus.ACTIVE
        }
    }

    /**
     * attachToParent is false because the RecyclerView attaches the row itself.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = ItemPlantDataSourceBinding.inflate(inflater, parent, false)
}
