/*
 * Binds a section header row by showing its title and description texts.
 */
package com.quatefen.solarapp.setup_wizard.screens.zeroconf.adapter

import android.content.Context
import android.view.View

import com.quatefen.solarapp.data.local.device.Device
import com.quatefen.solarapp.setup_wizard.databinding.ItemFoundServiceSectionZeroconfBinding

class FoundServiceSectionViewHolder(
    private val binding: ItemFoundServiceSectionZeroconfBinding,
    private val context: Context
) : FoundServiceViewHolder(binding, context) {

    override fun bind(
        foundServiceItem: FoundServiceItem,
        onTouchCallback: ((service: Device) -> Unit)
    ) {
        binding.sectionTitle.text = foundServiceItem.title
        // Visibility is set in both directions on every bind, because a recycled holder may still
        // be hidden from a previous row. A null or empty title or description collapses its view
        // with GONE, so it takes no space.
        binding.sectionTitle.visibility = if (foundServiceItem.title.isNullOrEmpty())
            View.GONE
        else
            View.VISIBLE

        binding.sectionDescription.text = foundServiceItem.description
        binding.sectionDescription.visibility = if (foundServiceItem.description.isNullOrEmpty())
            View.GONE
        else
            View.VISIBLE
    }
}
