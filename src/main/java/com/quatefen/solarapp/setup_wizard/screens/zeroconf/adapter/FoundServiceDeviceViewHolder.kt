/*
 * Fills one device row from a FoundServiceItem and wires a tap on it to the adapter's callback. An
 * item with no device leaves the row unbound, and taps are forwarded only for connectable devices.
 */
package com.quatefen.solarapp.setup_wizard.screens.zeroconf.adapter

import android.content.Context
import app.core.R
import app.core.extension.setVisible

import com.quatefen.solarapp.data.local.device.Device
import com.quatefen.solarapp.setup_wizard.databinding.ItemFoundServiceZeroconfBinding

class FoundServiceDeviceViewHolder(
    private val binding: ItemFoundServiceZeroconfBinding,
    private val context: Context
) : FoundServiceViewHolder(binding, context) {

    override fun bind(
        foundServiceItem: FoundServiceItem,
        onTouchCallback: ((service: Device) -> Unit)
    ) {
        val foundService = foundServiceItem.device ?: return


        binding.root.setOnClickListener {
            // A tap on a device that is not connectable is swallowed, so the callback receives
            // only connectable devices from this row.
            if (!foundService.isConnectable) {
                return@setOnClickListener
            }

            onTouchCallback.invoke(foundService)
        }

        binding.foundServiceName.text = foundService.name
        binding.foundServiceSerialName.text = foundService.serialNumber
        binding.foundServiceAddress.text = foundService.address
        binding.foundServiceTxtRecord.text = foundService.description

        // setup_completed is used as a format pattern. Its placeholder receives the localized yes
        // or no text, chosen by isSetupCompleted.
        binding.foundServiceSetupIsCompleted.text = String.format(
            context.getString(R.string.setup_completed),
            context.getString(if (foundService.isSetupCompleted) R.string.yes else R.string.no)
        )

        binding.foundServiceTxtRecord.setVisible(false)
    }
}
