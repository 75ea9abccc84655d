/*
 * Shows a card that lists a plant's inverters in a nested RecyclerView, or an error view when no
 * list is supplied. The divider is set up once at construction, and bind swaps visibility between
 * the list and the error view.
 */
package com.quatefen.solarapp.android.adapter.home.cards.items

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.core.extension.setVisible
import app.core.extension.toPx
import app.core.view.DividerItemDecoration

import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.InvertersAdapter
import com.quatefen.solarapp.android.adapter.PlantInverter
import com.quatefen.solarapp.android.databinding.ItemInvertersListBinding
import com.quatefen.solarapp.android.extension.getContext

class PlantInvertersItem(private val binding: ItemInvertersListBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Added in init rather than in bind because holders are rebound, and each addItemDecoration
     * call would stack another divider.
     */
    init {
        val divider = DividerItemDecoration(
            ContextCompat.getDrawable(getContext(), R.drawable.divider_light_grey)!!,
            10.toPx, (-10).toPx
        )
        binding.list.addItemDecoration(divider)
    }

    fun bind(list: List<PlantInverter>?) {
        if (list != null) {
            // A new InvertersAdapter is made on each bind; a non-null but empty list still shows
            // the list, not the error view.
            binding.list.adapter = InvertersAdapter(list)

            binding.list.setVisible(true)
            binding.errorView.setVisible(false)
        } else {
            binding.list.setVisible(false)
            binding.errorView.setVisible(true)
        }
    }
}
