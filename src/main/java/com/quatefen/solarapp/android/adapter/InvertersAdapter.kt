/*
 * Shows one row per PlantInverter, filling an inflated item layout through data binding. setData
 * swaps the list and redraws every row.
 */
package com.quatefen.solarapp.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatefen.solarapp.android.databinding.ItemPlantInverterBinding

class InvertersAdapter(private var inverters: List<PlantInverter> = listOf()) : RecyclerView.Adapter<InvertersAdapter.InverterHolder>() {

    inner class InverterHolder(private val binding: ItemPlantInverterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(plant: PlantInverter) {
            binding.setData(plant)
            // Bindings run now rather than being deferred, so a recycled row shows the new
            // inverter before it is measured and drawn.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        InverterHolder(ItemPlantInverterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = inverters.size

    override fun onBindViewHolder(holder: InverterHolder, position: Int) {
        holder.bind(inverters[position])
    }

    fun setData(list: List<PlantInverter>) {
        // The given list reference is kept, not copied, so a caller that changes it later must
        // call setData or notify again.
        inverters = list
        notifyDataSetChanged()
    }
}
