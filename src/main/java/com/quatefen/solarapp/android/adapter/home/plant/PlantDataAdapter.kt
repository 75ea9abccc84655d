/*
 * Shows plant cards in a RecyclerView. While the shared expanded flag is false only the first
 * PlantData entry is shown, and when it is true every entry is shown. Holders come from the
 * supplied factory, so the same adapter can serve different card kinds. setData diffs the old and
 * new visible slices before it swaps the list in. showCard lets callers decide whether a whole
 * card kind should appear at all.
 */
package com.quatefen.solarapp.android.adapter.home.plant

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.home.plant.items.AbstractPlantItem
import com.quatefen.solarapp.android.adapter.home.plant.items.CardType
import com.quatefen.solarapp.android.databinding.ItemPlantBinding
import com.quatefen.solarapp.android.util.HomeDiffUtils
import common.model.aggregated.Period
import common.model.aggregated.PlantData
import kotlinx.coroutines.flow.StateFlow

class PlantDataAdapter<T : AbstractPlantItem>(
    private val isExpanded: StateFlow<Boolean>,
    private val parentLifecycleOwner: LifecycleOwner,
    private val holderFactory: (ItemPlantBinding) -> T,
) : RecyclerView.Adapter<T>() {

    private var data: List<PlantData> = emptyList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): T {
        val binding = DataBindingUtil.inflate<ItemPlantBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_plant, parent, false
        )
        // Must be set before holderFactory runs, because AbstractPlantItem's init reads
        // binding.lifecycleOwner with !! and throws if it is null.
        binding.lifecycleOwner = parentLifecycleOwner
        return holderFactory(binding)
    }

    override fun onBindViewHolder(
        holder: T,
        position: Int,
    ) {
        holder.bind(data[position])
    }
    /**
     * Only the first entry whose period is Today is checked. With no such entry, or a total of 0.0
     * or less, the card counts as having no data.
     */
    private fun hasDailyHomeConsumption(): Boolean {
        val todayData = data.firstOrNull {
            it.period == Period.Today
        } ?: return false
        return todayData.homeConsumption.totalConsumption > 0.0
    }

    /**
     * Empty data gives 0 rows whatever the flag says. Otherwise, three entries give 3 rows when
     * expanded and 1 row when collapsed.
     */
    override fun getItemCount() =
        when {
            data.isEmpty() -> 0
            isExpanded.value -> data.size
            else -> 1
        }

    /**
     * Both slices are cut with the same expanded value, so the diff matches what getItemCount
     * reports before and after the swap. The field is replaced after calculateDiff but before
     * dispatch, so any bind that the dispatch triggers reads the new list.
     */
    fun setData(data: List<PlantData>) {
        val expanded = isExpanded.value
        val oldVisible = if (expanded) this.data else this.data.take(1)
        val newVisible = if (expanded) data else data.take(1)
        val diffResult = DiffUtil.calculateDiff(HomeDiffUtils(oldVisible, newVisible))
        this.data = data
        diffResult.dispatchUpdatesTo(this)
    }
    /**
     * The wallbox card needs at least one entry with an available wallbox, in any period. The home
     * consumption card depends on today's total only.
     */
    fun showCard(cardType: CardType): Boolean {
        return when (cardType) {
            CardType.TYPE_WALLBOX -> data.any { it.wallbox.isWallboxAvailable }
            CardType.TYPE_HOME_CONSUMPTION -> hasDailyHomeConsumption()
        }
    }

}
