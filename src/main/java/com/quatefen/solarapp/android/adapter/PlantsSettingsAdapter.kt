/*
 * Lists plants with an on/off switch for each, and a switch is on exactly when the plant's id is
 * absent from disabledPlants. Toggling a switch edits that caller-owned list in place and passes
 * the same list object to the callback. filter narrows the shown plants by name and animates the
 * difference. The source plant list is fixed at construction.
 */
package com.quatefen.solarapp.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.ItemPlantSettingsBinding
import com.quatefen.solarapp.android.util.PlantDiffUtils
import common.model.Plant

class PlantsSettingsAdapter(
    private val originalPlants: List<Plant>,
    private val disabledPlants: MutableList<String>,
    private val callback: (List<String>) -> Unit
): RecyclerView.Adapter<PlantsSettingsAdapter.PlantHolder>() {

    private var plants = originalPlants

    fun filter(text: String) {
        val filtered = if (text.isEmpty()) originalPlants
            else originalPlants.filter { it.name.contains(text, ignoreCase = true) }
        DiffUtil.calculateDiff(PlantDiffUtils(plants, filtered)).dispatchUpdatesTo(this)
        plants = filtered
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlantHolder {
        val binding = DataBindingUtil.inflate<ItemPlantSettingsBinding>(
            LayoutInflater.from(parent.context), R.layout.item_plant_settings, parent,false)
        return PlantHolder(binding)
    }

    override fun getItemCount() = plants.size

    override fun onBindViewHolder(holder: PlantHolder, position: Int) {
        holder.bind(plants[position])
    }

    inner class PlantHolder(private val binding: ItemPlantSettingsBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(plant: Plant) {
            binding.setPlant(plant)
            // The listener is installed before isChecked is set, because otherwise a recycled
            // holder's old listener would fire for its previous plant. The contains checks turn
            // the resulting call into a no-op. For example, if the id is in disabledPlants, the
            // switch starts unchecked. When the user turns it on, the id is removed and the
            // callback gets the list without it.
            binding.plantSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    if (disabledPlants.contains(plant.id)) {
                        disabledPlants.remove(plant.id)
                        callback(disabledPlants)
                    }
                } else {
                    if (!disabledPlants.contains(plant.id)) {
                        disabledPlants.add(plant.id)
                        callback(disabledPlants)
                    }
                }
            }
            binding.plantSwitch.isChecked = !disabledPlants.contains(plant.id)
        }
    }

}
