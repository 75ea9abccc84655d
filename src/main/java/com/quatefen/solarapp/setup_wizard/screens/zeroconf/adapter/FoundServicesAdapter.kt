/*
 * RecyclerView adapter for the discovery list. It keeps its own copy of the rows and reports each
 * row's FoundServiceViewType value as the view type. It inflates the matching holder for that type
 * and passes the tap callback into every bind. Callers push new lists through setItems, which
 * diffs them against the current rows.
 */
package com.quatefen.solarapp.setup_wizard.screens.zeroconf.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.quatefen.solarapp.data.local.device.Device
import com.quatefen.solarapp.setup_wizard.databinding.ItemFoundServiceLoadingZeroconfBinding
import com.quatefen.solarapp.setup_wizard.databinding.ItemFoundServiceSectionZeroconfBinding
import com.quatefen.solarapp.setup_wizard.databinding.ItemFoundServiceZeroconfBinding

class FoundServicesAdapter(
    private val onTouchCallback: (Device) -> Unit = {},
) : RecyclerView.Adapter<FoundServiceViewHolder>() {

    // The adapter owns this list. setItems copies the caller's elements into it, so later changes
    // to the caller's list do not show here.
    private val items: MutableList<FoundServiceItem> = mutableListOf()

    override fun onBindViewHolder(foundServiceViewHolder: FoundServiceViewHolder, position: Int) =
        foundServiceViewHolder.bind(items[position], onTouchCallback)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FoundServiceViewHolder {
        // Unknown view types, including SERVICE's 0, fall through to the device row holder.
        return when (viewType) {
            FoundServiceViewType.LOADING.value -> {
                FoundServiceLoadingViewHolder(
                    ItemFoundServiceLoadingZeroconfBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                    parent.context
                )

            }

            FoundServiceViewType.SECTION.value -> {
                FoundServiceSectionViewHolder(
                    ItemFoundServiceSectionZeroconfBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                    parent.context
                )
            }

            else -> {
                FoundServiceDeviceViewHolder(
                    ItemFoundServiceZeroconfBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                    parent.context
                )
            }
        }
    }

    override fun getItemCount() = items.count()

    override fun getItemViewType(position: Int): Int {
        return items[position].foundServiceViewType.value
    }

    fun setItems(items: List<FoundServiceItem>) {
        // The diff must run before clear, because the callback holds this.items itself rather than
        // a copy of it.
        val diffResult =
            DiffUtil.calculateDiff(FoundDevicesDiffCallback(this.items, items))

        this.items.clear()
        this.items.addAll(items)

        // Dispatch comes after the swap, so the notify calls it makes see the new rows when
        // RecyclerView binds them.
        diffResult.dispatchUpdatesTo(this)
    }
}
