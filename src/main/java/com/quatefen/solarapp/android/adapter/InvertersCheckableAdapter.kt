/*
 * Renders a list of inverters in one of two modes. In single-selection mode, tapping a row with a
 * serial number passes it to cartClickCallback. In multi-selection mode, tapping toggles the row
 * in an adapter-held selection list that its checkbox mirrors. setInverters replaces the data and
 * starts with every inverter selected, and getSelected exposes that selection. Rows whose serial
 * number is empty are greyed and only show a toast. Setting isSingleSelection or isPlantKsem
 * rebinds every row.
 */
package com.quatefen.solarapp.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import app.core.extension.color
import app.core.extension.gone
import app.core.extension.visible
import app.core.widget.IconButtonType

import com.quatefen.solarapp.android.databinding.ItemInverterBinding
import com.quatefen.solarapp.android.extension.getContext
import com.quatefen.solarapp.theme.R

import common.model.InvertersListItem
import common.model.SnInverter

class InvertersCheckableAdapter : RecyclerView.Adapter<InvertersCheckableAdapter.InverterHolder>() {

    lateinit var selectedButtonType: IconButtonType
    var cartClickCallback: ((inverter: SnInverter) -> Unit)? = null

    private var inverters = emptyList<SnInverter>()
    /**
     * The selection lives in the adapter rather than the rows, so it survives view recycling;
     * contains and remove match entries by SnInverter equality.
     */
    private var selectedInverters = mutableListOf<SnInverter>()

    /**
     * Every row is rebound because the mode decides whether each row shows a checkbox or a cart
     * icon.
     */
    var isSingleSelection = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * In single-selection mode, false greys out every row, because isCartIconDisabled is just its
     * negation.
     */
    var isPlantKsem: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: InverterHolder, position: Int) {
        holder.bind(inverters[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InverterHolder {
        val binding: ItemInverterBinding = ItemInverterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InverterHolder(binding)
    }

    override fun getItemCount(): Int = inverters.size

    fun clear() {
        setInverters(emptyList())
    }

    fun getSelected(): List<InvertersListItem> = selectedInverters

    fun setInverters(inverters: List<SnInverter>) {
        this.inverters = inverters
        // This is a copy, so toggling the selection never changes the caller's list, and the
        // selection starts out full.
        this.selectedInverters = ArrayList(inverters)
        notifyDataSetChanged()
    }

    inner class InverterHolder(private val binding: ItemInverterBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: SnInverter) {

            if (isSingleSelection) {
                with(binding) {
                    setData(data)
                    checkbox.gone()
                    // For example, a serial "X1" with isPlantKsem true gets a cart and the
                    // callback; the same row with isPlantKsem false is greyed.
                    if (data.serialNumber.isNotEmpty() && !isCartIconDisabled()) {
                        cart.visible()
                        root.setBackgroundColor(getContext().color(android.R.color.transparent))
                        // Each branch resets the background and click listener because a recycled
                        // holder still carries the previous row's settings.
                        root.setOnClickListener {
                            cartClickCallback?.invoke(data)
                        }
                    } else {
                        cart.gone()
                        root.setBackgroundColor(getContext().color(R.color.grey_circle))
                        root.setOnClickListener {
                            Toast.makeText(getContext(), app.core.R.string.sn_cant_be_calculated,
                                Toast.LENGTH_LONG).show()
                        }
                    }
                }
            } else {
                with(binding) {
                    setData(data)
                    checkbox.visible()
                    cart.gone()
                    if (data.serialNumber.isEmpty()) {
                        checkbox.isChecked = false
                        root.setBackgroundColor(getContext().color(R.color.grey_circle))
                        root.setOnClickListener {
                            Toast.makeText(getContext(), app.core.R.string.sn_cant_be_calculated,
                                Toast.LENGTH_LONG).show()
                        }
                    } else {
                        // The checked state is taken from the adapter's list, not from the reused
                        // view.
                        checkbox.isChecked = selectedInverters.contains(data)
                        root.setBackgroundColor(getContext().color(android.R.color.transparent))
                        root.setOnClickListener {
                            // The check is read from the list at click time, so a rebind in
                            // between cannot leave the checkbox and the selection out of step.
                            val isChecked = selectedInverters.contains(data)
                            if (isChecked) {
                                selectedInverters.remove(data)
                                checkbox.isChecked = false
                            } else {
                                selectedInverters.add(data)
                                checkbox.isChecked = true
                            }
                        }
                    }
                }
            }
        }

        private fun isCartIconDisabled(): Boolean = !isPlantKsem
    }

}
