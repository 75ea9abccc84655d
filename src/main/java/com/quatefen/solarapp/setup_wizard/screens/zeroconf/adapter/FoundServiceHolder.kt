/*
 * Fills one row of the list of discovered network services from an NsdServiceInfo. Each of the
 * five text views gets a localized label, then a space, then the raw value, so the label resources
 * need no trailing space.
 */
package com.quatefen.solarapp.setup_wizard.screens.zeroconf.adapter

import android.content.Context
import android.net.nsd.NsdServiceInfo

import androidx.recyclerview.widget.RecyclerView

import com.quatefen.solarapp.setup_wizard.R
import com.quatefen.solarapp.setup_wizard.databinding.ItemFoundServiceZeroconfBinding

class FoundServiceHolder(
    private val binding: ItemFoundServiceZeroconfBinding,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Needs the Context passed in at construction, since label strings are read from resources at
     * bind time.
     */
    fun bind(device: NsdServiceInfo) {
        binding.apply {
            foundServiceName.text =
                context.getString(R.string.local_network_search_service_name) + " " + device.serviceName
            foundServiceType.text =
                context.getString(R.string.local_network_search_service_type) + " " + device.serviceType
            // host can be null, and the text "null" is then shown on purpose so the row never has
            // an empty address.
            foundServiceHost.text =
                context.getString(R.string.local_network_search_addresses) + " ${device.host ?: "null"}"
            foundServicePort.text =
                context.getString(R.string.local_network_search_service_port) + " " + device.port
            // attributes is a map of keys to byte arrays, so the row shows that map's default text
            // form rather than decoded values.
            foundServiceTxtRecord.text =
                context.getString(R.string.local_network_search_service_txtRecord) + " " + device.attributes
        }
    }
}
