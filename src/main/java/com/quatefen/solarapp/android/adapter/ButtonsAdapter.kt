/*
 * Shows a fixed list of ListButton items in a RecyclerView and reports the tapped item through the
 * callback. onCreateViewHolder inflates item_list_button through data binding, and
 * onBindViewHolder hands the item at that position to ButtonHolder.bind. The list is only read,
 * never replaced.
 */
package com.quatefen.solarapp.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.ItemListButtonBinding

class ButtonsAdapter(
    private val buttons: List<ListButton>,
    private val callback: (ListButton) -> Unit
) : RecyclerView.Adapter<ButtonsAdapter.ButtonHolder>() {

    override fun onBindViewHolder(holder: ButtonHolder, position: Int) {
        holder.bind(buttons[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.item_list_button, parent, false)
        // DataBindingUtil returns the generic ViewDataBinding, so it is cast to the binding class
        // generated for item_list_button.
        return ButtonHolder(
            binding as ItemListButtonBinding
        )
    }

    override fun getItemCount() = buttons.size

    inner class ButtonHolder(private val binding: ItemListButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(button: ListButton) {
            binding.button = button
            // The click listener is set again on every bind, so a recycled holder reports its
            // current button and not an earlier one.
            binding.buttonView.setOnClickListener { callback(button) }
        }
    }
}
