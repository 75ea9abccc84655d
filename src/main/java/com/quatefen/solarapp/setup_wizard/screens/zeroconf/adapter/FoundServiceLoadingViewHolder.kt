/*
 * View holder for the trailing loading row. Its layout carries no per-item data, so bind ignores
 * both the item and the touch callback and leaves the view as inflated.
 */
package com.quatefen.solarapp.setup_wizard.screens.zeroconf.adapter

import android.content.Context

import com.quatefen.solarapp.data.local.device.Device
import com.quatefen.solarapp.setup_wizard.databinding.ItemFoundServiceLoadingZeroconfBinding

class FoundServiceLoadingViewHolder(
    private val binding: ItemFoundServiceLoadingZeroconfBinding,
    private val context: Context
) : FoundServiceViewHolder(binding, context) {

    override fun bind(
        foundServiceItem: FoundServiceItem,
        onTouchCallback: ((service: Device) -> Unit)
    ) {
        // Nothing to do here
    }
}
