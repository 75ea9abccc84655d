/*
 * Lists plants for a menu, filterable by name without regard to case, and passes a tapped plant to
 * the callback. setPlants keeps the full list as the filter source, shows all of it and redraws
 * every row. filter then diffs the shown rows against the matching subset.
 */
package com.quatefen.solarapp.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.ItemPlantMenuBinding
import com.quatefen.solarapp.android.util.PlantDiffUtils
import common.model.Plant

class PlantsMenuAdapter(private val callback: (Plant) -> Unit): RecyclerView.Adapter<PlantsMenuAdapter.PlantHolder>() {

    private var plants = emptyList<Plant>()
    private var originalPlants = emptyList<Plant>()

    /**
     * Drops any active filter, so the whole new list is shown even if filter text was entered
     * before.
     */
    fun setPlants(plants: List<Plant>) {
        originalPlants = plants
        this.plants = plants
        notifyDataSetChanged()
    }

    fun filter(text: String) {
        val filtered = if (text.isEmpty()) originalPlants
            else originalPlants.filter { it.name.contains(text, ignoreCase = true) }
        DiffUtil.calculateDiff(PlantDiffUtils(plants, filtered)).dispatchUpdatesTo(this)
        plants = filtered
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlantHolder {
        val binding = DataBindingUtil.inflate<ItemPlantMenuBinding>(
            LayoutInflater.from(parent.context), R.layout.item_plant_menu, parent,false)
        return PlantHolder(binding)
    }

    override fun getItemCount() = plants.size

    override fun onBindViewHolder(holder: PlantHolder, position: Int) {
        holder.bind(plants[position])
    }

    inner class PlantHolder(private val binding: ItemPlantMenuBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(plant: Plant) {
            binding.setPlant(plant)
            // Replaced on every bind so a reused holder reports the plant it now shows.
            binding.root.setOnClickListener { callback(plant) }
        }
    }

}
