/*
 * Holds inverters added by the caller, each shown as a row with a remove button. In multi mode new
 * entries go on top, while single mode keeps at most one. removeInverter deletes an entry,
 * notifies the view, then reports the remaining count to removeCallback. getInverters and
 * getSelected both return the same backing list.
 */
package com.quatefen.solarapp.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.core.extension.visibleIf

import com.quatefen.solarapp.android.databinding.ItemRemovableInverterBinding

import common.model.InvertersListItem
import common.model.ScannedInverter

class InvertersRemovableAdapter(
    private val removeCallback: (currentListSize: Int) -> Unit
): RecyclerView.Adapter<InvertersRemovableAdapter.InverterHolder>() {

    private var inverters: MutableList<ScannedInverter> = mutableListOf()

    override fun onBindViewHolder(holder: InverterHolder, position: Int) {
        holder.bind(inverters[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InverterHolder {
        val binding: ItemRemovableInverterBinding = ItemRemovableInverterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InverterHolder(binding)
    }

    override fun getItemCount(): Int = inverters.size

    fun addInverter(inverter: ScannedInverter) {
        // In single mode the whole list is replaced, so the newest inverter is the only entry.
        if (isSingleSelection) {
            inverters.clear()
            inverters.add(inverter)
            notifyDataSetChanged()
        } else {
            // Inserting at index 0 keeps the newest entry first and animates just that one row.
            inverters.add(0, inverter)
            notifyItemInserted(0)
        }
    }

    fun clear() {
        inverters.clear()
        notifyDataSetChanged()
    }

    fun removeInverter(inverter: ScannedInverter) {
        // The position is looked up before removal, because afterwards the entry can no longer be
        // found.
        val position: Int = inverters.indexOf(inverter)
        inverters.remove(inverter)
        notifyItemRemoved(position)
        // The callback gets the size after removal, so removing from three entries reports 2.
        removeCallback(inverters.size)
    }

    /**
     * @return actual list of inverters
     */
    fun getInverters(): MutableList<ScannedInverter> = inverters

    fun getCount(): Int = inverters.size

    /**
     * @return actual list of selected inverters
     */
    fun getSelected(): List<InvertersListItem> = this.inverters

    var isSingleSelection: Boolean = false
        set(value) {
            // Setting the same value returns early, leaving the list untouched.
            if (field == value) return

            field = value
            if (inverters.size > 1) {
                // Only the first entry is kept, which in multi mode is the newest; for example,
                // [C, B, A] becomes [C].
                inverters = inverters.subList(0, 1)
                notifyDataSetChanged()
            }
        }

    inner class InverterHolder(private val binding: ItemRemovableInverterBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(inverter: ScannedInverter) {
            with(binding) {
                setInverter(inverter)
                remove.setOnClickListener {
                    removeInverter(inverter)
                }
                // The description is shown only when it is neither null nor empty.
                description.visibleIf {
                    !inverter.description.isNullOrEmpty()
                }
            }
        }
    }

}
