/*
 * Tells DiffUtil how two snapshots of adapter rows differ when the adapter swaps in a new list.
 * Identity is full data-class equality of FoundServiceItem. Content checks compare the shown
 * fields first and then fall back to that same equality.
 */
package com.quatefen.solarapp.setup_wizard.screens.zeroconf.adapter

import androidx.recyclerview.widget.DiffUtil

class FoundDevicesDiffCallback(private val oldItems: List<FoundServiceItem>, private val newItems: List<FoundServiceItem>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    /**
     * Data-class equality covers device, title, description and row type. Any changed field
     * therefore makes the row a different item, handled as a removal plus an insertion rather than
     * an update.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldFoundServiceItem = oldItems[oldItemPosition]
        val newFoundServiceItem = newItems[newItemPosition]
        if (oldFoundServiceItem.title != newFoundServiceItem.title) {
            return false
        }

        if (oldFoundServiceItem.description != newFoundServiceItem.description) {
            return false
        }

        // The ?. chains give null for a row with no device, so two device-less rows pass these
        // three checks.
        if (oldFoundServiceItem.device?.serialNumber != newFoundServiceItem.device?.serialNumber) {
            return false
        }

        if (oldFoundServiceItem.device?.address != newFoundServiceItem.device?.address) {
            return false
        }

        if (oldFoundServiceItem.device?.isConnectable != newFoundServiceItem.device?.isConnectable) {
            return false
        }

        if (oldFoundServiceItem.foundServiceViewType != newFoundServiceItem.foundServiceViewType) {
            return false
        }

        return areItemsTheSame(oldItemPosition, newItemPosition)
    }
}
