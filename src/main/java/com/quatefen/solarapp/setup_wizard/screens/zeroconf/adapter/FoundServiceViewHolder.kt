/*
 * Common base for the three row holders. It hands the binding's root to RecyclerView as itemView,
 * and its default bind does nothing until a subclass overrides it.
 */
package com.quatefen.solarapp.setup_wizard.screens.zeroconf.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.quatefen.solarapp.data.local.device.Device

abstract class FoundServiceViewHolder(
    private val binding: ViewBinding,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    open fun bind(
        foundServiceItem: FoundServiceItem,
        onTouchCallback: ((service: Device) -> Unit)
    ) {
    }
}
