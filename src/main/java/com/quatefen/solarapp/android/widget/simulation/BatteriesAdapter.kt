/*
 * Shows a fixed list of batteries in a RecyclerView, one BatteryItem view per row, and highlights
 * at most one selected battery. Taps on an item go straight to the callback; the highlight changes
 * only when the owner calls setSelected or clear, and each of these rebinds every row.
 */
package com.quatefen.solarapp.android.widget.simulation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatefen.solarapp.android.widget.BatteryItem
import common.model.Battery

class BatteriesAdapter(
    private val batteries: List<Battery>,
    private val callback: (Battery?) -> Unit
) :
    RecyclerView.Adapter<BatteriesAdapter.BatteryHolder>() {

    private var selected: Battery? = null

    fun setSelected(battery: Battery?) {
        // A battery not in this list, including null, clears the highlight, so one shared
        // selection can be pushed to several pages and only the page holding it shows a mark.
        selected = if (batteries.contains(battery)) {
            battery
        } else {
            null
        }
        notifyDataSetChanged()
    }

    fun clear() {
        selected = null
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatteryHolder {
        return BatteryHolder(BatteryItem(parent.context))

    }

    override fun onBindViewHolder(holder: BatteryHolder, position: Int) {
        holder.bind(batteries[position])
    }

    override fun getItemCount(): Int {
        return batteries.size
    }

    inner class BatteryHolder(private val item: BatteryItem) :
        RecyclerView.ViewHolder(item.rootView) {

        fun bind(battery: Battery) {
            item.setBattery(battery)
            item.select(battery == selected)
            // The listener is set again on each bind because holders are reused across rows.
            item.setCallback { b -> callback(b) }
        }
    }
}
