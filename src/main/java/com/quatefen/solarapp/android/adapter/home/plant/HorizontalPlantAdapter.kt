/*
 * Outer adapter whose rows each host one of three PlantDataAdapter instances, for consumption,
 * wallbox and generation cards, all sharing one expanded-state flow, lifecycle owner and toggle
 * callback. setData pushes data to every inner adapter. setRecyclerViewData then also rebuilds
 * which rows exist, and onBindViewHolder hands each row its inner adapter.
 */
package com.quatefen.solarapp.android.adapter.home.plant

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.home.plant.items.AbstractPlantItem
import com.quatefen.solarapp.android.adapter.home.plant.items.CardType
import com.quatefen.solarapp.android.adapter.home.plant.items.ConsumptionPlantItem
import com.quatefen.solarapp.android.adapter.home.plant.items.GenerationPlantItem
import com.quatefen.solarapp.android.adapter.home.plant.items.WallboxItem
import com.quatefen.solarapp.android.databinding.ItemVerticalListBinding

import common.model.aggregated.PlantData

import kotlinx.coroutines.flow.StateFlow

class HorizontalPlantAdapter(
    isExpandedState: StateFlow<Boolean>,
    viewLifecycleOwner: LifecycleOwner,
    toggleIsExpanded: () -> Unit
) : RecyclerView.Adapter<CardsViewHolder>() {

    /**
     * True when the last list given to setData was non-empty.
     */
    var hasItems = false
        private set

    private var consumptionAdapter: PlantDataAdapter<ConsumptionPlantItem> = PlantDataAdapter(isExpandedState, viewLifecycleOwner) { binding ->
        ConsumptionPlantItem(binding, isExpandedState, toggleIsExpanded)
    }

    private var wallboxAdapter: PlantDataAdapter<WallboxItem> = PlantDataAdapter(isExpandedState, viewLifecycleOwner) { binding ->
        WallboxItem(binding, isExpandedState, toggleIsExpanded)
    }

    private var generationAdapter: PlantDataAdapter<GenerationPlantItem> = PlantDataAdapter(isExpandedState, viewLifecycleOwner) { binding ->
        GenerationPlantItem(binding, isExpandedState, toggleIsExpanded)
    }

    /**
     * Rows in display order; only updateRecyclerView changes this list.
     */
    private val dataSet = mutableListOf<PlantDataAdapter<out AbstractPlantItem>>()

    override fun onBindViewHolder(holder: CardsViewHolder, i: Int) {
        // Assigns the inner adapter instance held in a field of this class, not a new one.
        holder.listView.adapter = dataSet[i]
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): CardsViewHolder {
        val binding: ItemVerticalListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_vertical_list,
            parent,
            false)

        return CardsViewHolder(binding)
    }

    private fun updateRecyclerView() {
        // Rebuilt from scratch each time: consumption and wallbox appear only when their showCard
        // check passes, and generation is always added last, so there is at least one row; e.g.
        // with no wallbox there are two rows.
        dataSet.clear()

        val homeConsumptionPlantCard = consumptionAdapter.showCard(CardType.TYPE_HOME_CONSUMPTION)
        val wallboxCard = wallboxAdapter.showCard(CardType.TYPE_WALLBOX)

        if (homeConsumptionPlantCard) {
            dataSet.add(consumptionAdapter)
        }

        if (wallboxCard) {
            dataSet.add(wallboxAdapter)
        }

        dataSet.add(generationAdapter)
        notifyDataSetChanged()
    }

    /**
     * Only pushes an empty list to the inner adapters; dataSet keeps its rows until the next
     * setRecyclerViewData.
     */
    fun clear() {
        setData(emptyList())
    }

    override fun getItemCount() = dataSet.size

    fun setData(data: List<PlantData>) {
        consumptionAdapter.setData(data)
        wallboxAdapter.setData(data)
        generationAdapter.setData(data)

        // Triggers a full refresh only when emptiness flips, e.g. from an empty list to three
        // plants, not on every update.
        if (hasItems != data.isNotEmpty()) {
            hasItems = data.isNotEmpty()
            notifyDataSetChanged()
        }
    }

    fun setRecyclerViewData(data: List<PlantData>) {
        // setData runs first, so updateRecyclerView calls showCard only after the inner adapters
        // hold the new data.
        setData(data)
        updateRecyclerView()
    }
}
