/*
 * Shows event groups as expandable headers with detail rows under them, built on
 * ExpandableAdapter. Its create and bind overrides inflate and fill EventTitleHolder for headers
 * and EventDetailsHolder for details. Headers rotate a chevron when expanded or collapsed. Detail
 * rows pass their adapter position and data to shareCallback when the share button is tapped.
 */
package com.quatefen.solarapp.android.adapter

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatefen.solarapp.android.databinding.ItemEventDetailsBinding
import com.quatefen.solarapp.android.databinding.ItemEventTitleBinding

class EventsAdapter(
    data: List<ExpandableGroup<EventTitle,EventDetails>> = emptyList(),
    private val shareCallback: (Int,EventDetails) -> Unit
) : ExpandableAdapter<EventTitle, EventDetails, EventsAdapter.EventTitleHolder, EventsAdapter.EventDetailsHolder>(
    data
) {
    override fun bindParentVH(holder: EventTitleHolder, data: EventTitle) {
        holder.bind(data)
    }

    override fun createParentVH(parent: ViewGroup): EventTitleHolder {
        val binding = ItemEventTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EventTitleHolder(binding)
    }

    override fun bindChildVH(holder: EventDetailsHolder, data: EventDetails) {
        holder.bind(data)
    }

    override fun createChildVH(parent: ViewGroup): EventDetailsHolder {
        val binding = ItemEventDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EventDetailsHolder(binding)
    }

    inner class EventDetailsHolder(val binding: ItemEventDetailsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: EventDetails) {
            binding.data = data
            // adapterPosition is read when the tap happens, not at bind time, so it matches the
            // row's position at the moment of the click.
            binding.share.setOnClickListener { shareCallback(adapterPosition,data) }
        }
    }

    inner class EventTitleHolder(val binding: ItemEventTitleBinding) : ExpandableHolder(binding.root) {
        fun bind(data: EventTitle) {
            binding.data = data
            // The top row gets no divider. Every later header shows one above itself.
            binding.showDivider = adapterPosition != 0
        }

        /**
         * Turns the chevron from 0 to 180 degrees so it points the other way while expanded.
         * onCollapse plays the reverse turn.
         */
        override fun onExpand() {
            ObjectAnimator.ofFloat(binding.chevron, "rotation", 0f, 180f).start()
        }

        override fun onCollapse() {
            ObjectAnimator.ofFloat(binding.chevron, "rotation", 180f, 0f).start()
        }
    }
}
