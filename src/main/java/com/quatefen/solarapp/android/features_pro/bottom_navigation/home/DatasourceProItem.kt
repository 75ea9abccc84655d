/*
 * Renders one data source as a FastAdapter row. createBinding inflates the row layout, and
 * bindView fills it from the DataSource. Labels are built from formatted string resources and read
 * through the binding's root context. Optional fields fall back to empty text or to a hidden view.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.extension.textColor
import app.core.extension.visibleIf
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.ItemDatasourceProBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import common.model.datasource.DataSource
import common.restApi.device.DeviceStatus

class DatasourceProItem(
    val context: Context,
    val datasource: DataSource,
    val isLoading: Boolean = true
) : AbstractBindingItem<ItemDatasourceProBinding>() {

    /**
     * The adapter uses this resource id as the view type for this kind of row.
     */
    override val type: Int
        get() = R.id.adapter_datasource_pro_item_id

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = ItemDatasourceProBinding.inflate(inflater, parent, false)

    override fun bindView(
        binding: ItemDatasourceProBinding,
        payloads: List<Any>
    ) {
        with(binding) {
            // A plant counts as connected only when plantName is neither null nor empty, and this
            // flag controls whether the plant line is shown.
            val isConnectedToPlant = !datasource.plantName.isNullOrEmpty()

            textViewDatasourceTitle.text = datasource.name
            textViewDatasourceDeviceId.text = datasource.getQuatefenDeviceId()?.fullId

            // With no plant, toString() of a null name puts "null" into the text, but the next
            // line hides the view in that case.
            textViewDatasourcePlantName.text =
                String.format(
                    root.context.getString(app.core.R.string.plant), datasource.plantName.toString()
                )

            textViewDatasourcePlantName.visibleIf { isConnectedToPlant }

            // A missing timestamp is replaced with an empty string, so the label still renders
            // with nothing after it; the firmware and IP lines below use the same fallback.
            textViewDatasourceLastContact.text =
                String.format(
                    root.context.getString(app.core.R.string.last_contact),
                    datasource.lastContact?.formattedDateTime() ?: ""
                )

            textViewDatasourceSoftwareVersion.text =
                String.format(
                    root.context.getString(app.core.R.string.fw_version), datasource.getSoftwareVersion()?.version ?: ""
                )

            textViewDatasourceIpAddress.text =
                String.format(
                    root.context.getString(app.core.R.string.ip_address), datasource.getDeviceLocalIp()?.ip ?: ""
                )

            // The comparison with true treats a null result, or a null isSupported value, as
            // unsupported and hides the battery label.
            textViewDatasourceBattery.visibleIf {
                datasource.isBatterySupported()?.isSupported == true
            }

            // Only DeviceStatus.ACTIVE shows the active text and colour, and every other status
            // falls into the inactive branch.
            when (datasource.status) {
                DeviceStatus.ACTIVE -> {
                    textViewDatasourceStatus.text =
                        textViewDatasourceStatus.context.getString(app.core.R.string.status_active)
                    textViewDatasourceStatus.textColor(com.quatefen.solarapp.theme.R.color.battery)
                }
                else -> {
                    textViewDatasourceStatus.text =
                        textViewDatasourceStatus.context.getString(app.core.R.string.status_inactive)
                    // The inactive colour comes from a colour resource in the Places library
                    // rather than from the app theme.
                    textViewDatasourceStatus.textColor(com.google.android.libraries.places.R.color.quantum_googred)
                }
            }
        }
    }
}
