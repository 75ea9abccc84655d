/*
 * Lists plants and searches their name and address without regard to case. The full list from
 * setData is kept apart from the shown subset. The last search text is applied again on each
 * setData, so a refresh keeps the current filter. Each change is worked out as a diff against the
 * rows currently shown, and tapping a row hands its plant to the callback.
 */
package com.quatefen.solarapp.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.ItemPlantListDetailsBinding
import com.quatefen.solarapp.android.extension.getContext
import com.quatefen.solarapp.android.util.PlantImageLoader
import com.quatefen.solarapp.android.util.PlantViewDiffUtils
import common.model.Plant

class PlantsListAdapter(private val callback: (Plant) -> Unit): RecyclerView.Adapter<PlantsListAdapter.PlantHolder>() {

    private var data = emptyList<PlantViewData>()
    private var originalData = emptyList<PlantViewData>()
    private var searchText = ""

    fun setData(data: List<PlantViewData>) {
        originalData = data
        search(searchText)
    }

    fun search(text: String) {
        searchText = text
        // An empty text shows every plant. Otherwise "roof" matches a plant named "North Roof" as
        // well as one whose address contains "Roof".
        val filtered = if (text.isEmpty()) originalData
        else originalData.filter {
            it.name.contains(text, ignoreCase = true) ||
            it.address.contains(text, ignoreCase = true) }

        DiffUtil.calculateDiff(PlantViewDiffUtils(data, filtered)).dispatchUpdatesTo(this)
        data = filtered
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlantHolder {
        val binding = DataBindingUtil.inflate<ItemPlantListDetailsBinding>(
            LayoutInflater.from(parent.context), R.layout.item_plant_list_details, parent,false)
        return PlantHolder(binding)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: PlantHolder, position: Int) {
        holder.bind(data[position])
    }

    inner class PlantHolder(private val binding: ItemPlantListDetailsBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(data: PlantViewData) {
            binding.data = data
            // Set again on every bind because holders are reused for other plants.
            binding.root.setOnClickListener { callback(data.plant) }
            PlantImageLoader.load(getContext(), data.plant.imageUrl, binding.image)
        }
    }

}
