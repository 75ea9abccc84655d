/*
 * Shows a list of live-data items, each as one card with up to six label/value slots. setData
 * replaces the whole list and redraws every row. Each holder blanks all its slots, then fills them
 * from the item's values in order.
 */
package com.quatefen.solarapp.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.ItemLiveDataBinding
import com.quatefen.solarapp.android.databinding.ItemLiveDataSingleBinding
import com.quatefen.solarapp.android.helper.LabelValue
import com.quatefen.solarapp.android.widget.LiveDataItem
import com.quatefen.solarapp.android.widget.LiveDataItemType

class LiveDataAdapter: RecyclerView.Adapter<LiveDataAdapter.LiveDataItemHolder>() {

    private var data = emptyList<LiveDataItem>()

    fun setData(data: List<LiveDataItem>) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Returns -1 when no item has this type, because indexOfFirst finds no match.
     */
    fun getPosition(type: LiveDataItemType) = data.indexOfFirst { it.type == type }
    fun getItem(position: Int) = data[position]

    /**
     * Every row uses the same layout, and viewType is never read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveDataItemHolder {
        val binding = DataBindingUtil.inflate<ItemLiveDataBinding>(
            LayoutInflater.from(parent.context), R.layout.item_live_data, parent,false)
        return LiveDataItemHolder(binding)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: LiveDataItemHolder, position: Int) {
        // Throws if an item's data is null, so every item passed to setData must carry a value
        // list.
        holder.bind(data[position].data!!)
    }

    inner class LiveDataItemHolder(private val binding: ItemLiveDataBinding): RecyclerView.ViewHolder(binding.root) {
        private val valueHolders = listOf(
            binding.item0, binding.item1, binding.item2, binding.item3,
            binding.item4, binding.item5
        )

        fun bind(data: List<LabelValue>) {
            // Clear every slot first, then fill at most as many values as there are slots
            valueHolders.forEach {
                it.data = LabelValue.empty
            }
            data.take(6).zip(valueHolders)
                .map { it.second.data = it.first ?: LabelValue.empty }
            // Applies the slot values immediately rather than on the next frame, so a reused row
            // does not briefly show the previous item's values.
            binding.executePendingBindings()
        }
    }

}
