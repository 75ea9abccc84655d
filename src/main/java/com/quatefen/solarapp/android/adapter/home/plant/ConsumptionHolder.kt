/*
 * Row holder for a nested vertical list: it sets the list's item animator once at construction,
 * then shows whichever plant-data adapter it is bound to.
 */
package com.quatefen.solarapp.android.adapter.home.plant

import androidx.recyclerview.widget.RecyclerView

import com.quatefen.solarapp.android.adapter.home.plant.items.ConsumptionPlantItem
import com.quatefen.solarapp.android.adapter.home.plant.items.GenerationPlantItem
import com.quatefen.solarapp.android.databinding.ItemVerticalListBinding

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator

class ConsumptionHolder(private val binding: ItemVerticalListBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.list.itemAnimator = FadeInUpAnimator()
    }

    fun bindConsumption(adapter: PlantDataAdapter<ConsumptionPlantItem>) {
        binding.list.adapter = adapter
    }

    /**
     * Both bind methods set the same list's adapter, so calling one replaces whatever the other
     * set.
     */
    fun bindGeneration(adapter: PlantDataAdapter<GenerationPlantItem>) {
        binding.list.adapter = adapter
    }

}
