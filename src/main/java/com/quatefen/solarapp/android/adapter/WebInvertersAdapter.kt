/*
 * Shows WebInverter entries in a RecyclerView, one data-bound item_inverter_livedata row per
 * inverter, and passes the inverter behind a tapped open view to the callback given at
 * construction. setData replaces the list reference and redraws every row, with no diffing.
 */
package com.quatefen.solarapp.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.ItemInverterLivedataBinding

import common.model.livedata.WebInverter

class WebInvertersAdapter(private val callback: (WebInverter) -> Unit) :
    RecyclerView.Adapter<WebInvertersAdapter.WebInverterHolder>() {

    private var inverters: List<WebInverter> = listOf()

    /**
     * The given list is stored as is, and getItemCount and onBindViewHolder read it directly.
     */
    fun setData(inverters: List<WebInverter>) {
        this.inverters = inverters
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WebInverterHolder = WebInverterHolder(
        DataBindingUtil.inflate<ItemInverterLivedataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_inverter_livedata,
            parent,
            false
        )
    )

    override fun getItemCount(): Int = inverters.size

    override fun onBindViewHolder(webInverterHolder: WebInverterHolder, position: Int) {
        webInverterHolder.bind(inverters[position])
    }

    inner class WebInverterHolder(private val binding: ItemInverterLivedataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(inverter: WebInverter) {
            binding.data = inverter
            // The listener is set on every bind, so a recycled holder reports its current inverter
            // rather than the one it showed before.
            binding.open.setOnClickListener {
                callback.invoke(inverter)
            }
        }
    }
}
