/*
 * Lists the given inverters in a RecyclerView, one InverterItem per row, and marks at most one of
 * them as selected. Item taps are passed to the callback unchanged. The mark moves only through
 * setSelected or clear, and each of these rebinds all rows.
 */
package com.quatefen.solarapp.android.widget.simulation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatefen.solarapp.android.widget.InverterItem
import common.model.SimulationInverter

class InvertersAdapter(
    private val inverters: List<SimulationInverter>,
    private val callback: (SimulationInverter?) -> Unit
) :
    RecyclerView.Adapter<InvertersAdapter.InverterHolder>() {

    private var selected: SimulationInverter? = null

    fun setSelected(inverter: SimulationInverter?) {
        // An inverter not in this list, or null, leaves nothing marked, so a selection made
        // elsewhere never shows here.
        selected = if (inverters.contains(inverter)) {
            inverter
        } else {
            null
        }
        notifyDataSetChanged()
    }

    fun clear() {
        selected = null
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InverterHolder {
        return InverterHolder(InverterItem(parent.context))
    }

    override fun onBindViewHolder(holder: InverterHolder, position: Int) {
        holder.bind(inverters[position])
    }

    override fun getItemCount(): Int {
        return inverters.size
    }

    inner class InverterHolder(private val item: InverterItem) :
        RecyclerView.ViewHolder(item.rootView) {

        fun bind(inverter: SimulationInverter) {
            item.setInverter(inverter)
            // Each row is compared with the current selection at bind time, which is why changing
            // the selection needs a full notifyDataSetChanged.
            item.select(inverter == selected)
            // The listener is set on every bind because holders are recycled between inverters.
            item.setCallback { invertor -> callback(invertor) }
        }
    }
}
