/*
 * A FastAdapter binding item that renders one plant row with the plant's name and formatted
 * address. When the plant is the selected one, the row also shows a selection image and a bold
 * title. Selection is a mutable flag set at construction or through updateSelectedPlant. The row
 * only reflects a change the next time bindView runs.
 */
package com.quatefen.solarapp.navigation_drawer.model

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.extension.setVisible
import com.quatefen.solarapp.navigation_drawer.R
import com.quatefen.solarapp.navigation_drawer.databinding.PlantItemBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import common.model.Plant

class PlantItem(
    val plant: Plant,
    private var isPlantSelected: Boolean = false
) : AbstractBindingItem<PlantItemBinding>() {

    /**
     * All plant rows share this fixed view type id, so the adapter can recycle their views among
     * each other.
     */
    override val type: Int = R.id.adapter_plant_item_id

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = PlantItemBinding.inflate(
        inflater,
        parent,
        false
    )

    override fun bindView(
        binding: PlantItemBinding,
        payloads: List<Any>
    ) = binding.run {
        title.text = plant.name
        address.text = plant.address.toAddressString()
        imageSelected.setVisible(isPlantSelected)
        // Passing a null typeface keeps the default font family and changes only the style.
        title.setTypeface(null, if (isPlantSelected) {Typeface.BOLD}else{Typeface.NORMAL})
    }

    fun updateSelectedPlant(selectedPlantId: String) {
        // A plant with id "a" becomes selected for "a" and unselected for any other id.
        isPlantSelected = plant.id == selectedPlantId
    }
}
