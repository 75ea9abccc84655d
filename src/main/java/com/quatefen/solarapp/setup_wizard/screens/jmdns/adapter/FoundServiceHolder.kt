/*
 * Fills one list row with the details of a discovered JmDNS service. Each text field gets a
 * localized label from app.core resources, a space, and then one value from the event or its
 * ServiceInfo. FoundServicesAdapter calls bind for each position, and the given context resolves
 * the labels.
 */
package com.quatefen.solarapp.setup_wizard.screens.jmdns.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.quatefen.solarapp.setup_wizard.databinding.ItemFoundServiceJmdnsBinding
import java.util.Arrays
import javax.jmdns.ServiceEvent

class FoundServiceHolder (
    private val binding: ItemFoundServiceJmdnsBinding,
    private val context: Context,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(serviceEvent: ServiceEvent) {
        val serviceInfo = serviceEvent.info

        binding.apply {
            foundServiceName.text = context.getString(app.core.R.string.local_network_search_service_name) + " " + serviceEvent.getName()
            foundServiceType.text = context.getString(app.core.R.string.local_network_search_service_type) + " " + serviceEvent.type
            foundServiceHost.text = context.getString(app.core.R.string.local_network_search_addresses) + " " + Arrays.toString(serviceInfo.inetAddresses).replace("/", "")
            foundServicePort.text = context.getString(app.core.R.string.local_network_search_service_port) + " " + serviceInfo.port
            foundServiceKey.text = context.getString(app.core.R.string.local_network_search_key) + " " + serviceInfo.key
            foundServiceApplication.text = context.getString(app.core.R.string.local_network_search_application) + " " + serviceInfo.application
            // URLs are not stripped of slashes, and an empty array shows as [].
            foundServiceUrls.text = context.getString(app.core.R.string.local_network_search_urls) + " " + Arrays.toString(serviceInfo.getURLs())
            foundServiceSubtype.text = context.getString(app.core.R.string.local_network_search_subtype) + " " + serviceInfo.subtype
            foundServiceText.text = context.getString(app.core.R.string.local_network_search_text) + " " + serviceInfo.niceTextString
        }
    }
}
