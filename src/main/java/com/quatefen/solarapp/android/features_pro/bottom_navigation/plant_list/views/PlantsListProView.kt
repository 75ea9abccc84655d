/*
 * A FrameLayout that shows a paged list of plant items with a search box, a filter sheet and a
 * sort sheet, and passes user actions out through callbacks that callers register with chained
 * builder methods. Callers push data in through updatePlants, updateState and updateSelectedPlant.
 * Reaching the list bottom requests the next page, and a progress footer stays visible until the
 * next updatePlants call. Filter and sort changes report the new option at once but reload the
 * list only when the search box holds text.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.core.extension.getTranslation
import app.core.extension.gone
import app.core.extension.onBottomReached
import app.core.extension.onClick
import app.core.extension.smoothScrollToEnd
import app.core.extension.toString
import app.core.extension.visibleIf
import app.core.plant.PlantsState
import app.core.view.bottom_sheet.BottomSheetView
import app.core.view.bottom_sheet.SortBottomSheetView

import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.ViewPlantsProBinding
import com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.model.PlantProItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.ui.items.ProgressItem

import common.model.Plant
import common.model.paging.PagedModel
import common.model.plant.PlantFilterOption
import common.model.plant.PlantSortOption
import common.model.plant.PlantSortProvider
import common.restApi.SortOperand
import common.restApi.plant.PlantSort

import kotlinx.coroutines.flow.Flow

class PlantsListProView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    internal val binding = ViewPlantsProBinding.inflate(LayoutInflater.from(context), this, true)

    private val itemAdapter = ItemAdapter<PlantProItem>()
    private val footerAdapter = ItemAdapter<ProgressItem>()
    /**
     * Plant rows come first and the progress footer comes after them, so the spinner always shows
     * below the last plant.
     */
    private val plantsAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>> = FastAdapter.with(
        listOf(itemAdapter, footerAdapter)
    )

    /**
     * Only its hasNextPage decides whether reaching the bottom asks for more data.
     */
    private var allPlantItems = PagedModel<PlantProItem>()

    /**
     * Assigned in setupFilterOptions and setupSortOptions, which both run from init, so they are
     * set before any public method can be called.
     */
    private lateinit var plantFilterBottomSheetProView: BottomSheetView<PlantFilterOption>
    private lateinit var plantSortBottomSheetProView: SortBottomSheetView<PlantSortOption>

    // region events
    private var onLoadPlants: () -> Unit = {}
    private var onLoadMorePlants: () -> Unit = {}
    private var onSiteFilterChanged: (PlantFilterOption) -> Unit = {}
    private var onSiteSortChanged: (List<PlantSort>) -> Unit = {}
    // endregion

    private var isLoadingMorePlants = false

    /**
     * Sort direction that updateSort pairs with the chosen option; it starts as Asc to match the
     * hint set at the end of setupSortOptions.
     */
    private var sortOperationKind: SortOperand = SortOperand.Asc

    init {
        binding.recyclerPlantsPro.run {
            adapter = plantsAdapter
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    LinearLayoutManager.VERTICAL,
                )
            )
            // This calls the stored lambda at each event, so registering a new callback later
            // takes effect without reattaching the listener.
            onBottomReached {
                onLoadMorePlants.invoke()
            }
        }
        // Matches the NameContains default that setupFilterOptions selects in the filter sheet.
        binding.searchPlantsPro.setHint(PlantFilterOption.NameContains.getTranslation(context))

        setupFilterOptions()
        setupSortOptions()
    }

    fun clearFilter() {
        binding.searchPlantsPro.clear()
    }

    val searchInput: Flow<String>
        get() = binding.searchPlantsPro.textChanges()

    fun onLoadMorePlants(action: (inputText: String) -> Unit): PlantsListProView {
        // If there is no next page, the footer and flag are cleared. If a load is already running,
        // repeated bottom events are ignored. Otherwise the flag is set, the footer is shown, and
        // the current search text is passed out. The flag is reset only by stopLoadingMorePlants,
        // so it stays set until updatePlants runs.
        onLoadMorePlants = {
            when {
                !allPlantItems.hasNextPage -> {
                    stopLoadingMorePlants()
                }
                isLoadingMorePlants -> {
                    // do nothing, wait
                }
                else -> {
                    startLoadingMorePlants()
                    action.invoke(binding.searchPlantsPro.getText())
                }
            }
        }
        return this
    }

    fun onLoadPlants(action: (inputText: String) -> Unit): PlantsListProView {
        onLoadPlants = {
            action.invoke(binding.searchPlantsPro.getText())
        }
        return this
    }

    fun onPlantItemSelected(action: (PlantProItem) -> Unit): PlantsListProView {
        // The listener sees footer rows too, and the safe cast skips them. The caller's action
        // runs before the highlight is refreshed.
        plantsAdapter.onClick { item ->
            (item as? PlantProItem)?.let {
                action.invoke(it)

                updateSelectedPlant(it.plant)
            }
        }
        return this
    }

    fun onSiteFilterChanged(onSiteFilterChanged: (PlantFilterOption) -> Unit): PlantsListProView {
        this.onSiteFilterChanged = onSiteFilterChanged
        return this
    }

    fun onSiteSortChanged(onSiteSortChanged: (List<PlantSort>) -> Unit): PlantsListProView {
        this.onSiteSortChanged = onSiteSortChanged
        return this
    }

    /**
     * itemAdapter.set replaces every row, so pagedPlants.data must hold all items loaded so far,
     * not only the newest page.
     */
    fun updatePlants(pagedPlants: PagedModel<PlantProItem>) {
        allPlantItems = pagedPlants
        setPlants(allPlantItems.data)
        stopLoadingMorePlants()

        // The sort and filter bar stays hidden while any item is still a loading placeholder.
        val shouldShowSortAndFilterBox = allPlantItems.data.none { plantItem ->
            plantItem.isLoading
        }
        binding.plantsFilterSortPro.visibleIf { shouldShowSortAndFilterBox }
    }

    fun updateSelectedPlant(plant: Plant?) {
        if (plant == null) {
            return
        }

        // Each item receives the selected id and updates its own state, and then the full data set
        // is redrawn.
        itemAdapter.adapterItems.forEach {
            it.updateSelectedPlant(plant.id)
        }

        plantsAdapter.notifyAdapterDataSetChanged()
    }

    /**
     * Only the Loading state hides the empty view. Other states just show the recycler and leave
     * the empty view as setPlants last set it.
     */
    fun updateState(state: PlantsState) {
        val isPlantsStateLoading = state is PlantsState.Loading
        binding.loadingPlantsPro.visibleIf { isPlantsStateLoading }
        binding.recyclerPlantsPro.visibleIf { !isPlantsStateLoading }
        if (isPlantsStateLoading) {
            binding.emptyPlantsPro.gone()
        }
    }

    private fun setPlants(plants: List<PlantProItem>) {
        itemAdapter.set(plants)
        val isEmpty = plants.isEmpty()
        binding.emptyPlantsPro.visibleIf { isEmpty }
        binding.recyclerPlantsPro.visibleIf { !isEmpty }
    }

    private fun setSortHint(sortOperand: SortOperand) {
        // Fills the filter_type string with the translated direction, for example the text for
        // Asc.
        val hint = String.format(
            context.getString(app.core.R.string.filter_type), sortOperand.toString(context)
        )
        plantSortBottomSheetProView.setHint(hint)
    }

    private fun setupFilterOptions() {
        plantFilterBottomSheetProView = findViewById<BottomSheetView<PlantFilterOption>>(
            R.id.plantFilterBottomSheetPro
        ).apply {
            mapValueAsString {
                it.getTranslation(context)
            }
            setItems(PlantFilterOption.allCases, PlantFilterOption.NameContains)
            // A null selection is ignored. The callback runs before the reload so that the
            // caller's filter is already updated when loading starts with the current text.
            onItemChanged { item: PlantFilterOption? ->
                item ?: return@onItemChanged
                binding.searchPlantsPro.setHint(item.getTranslation(context))
                onSiteFilterChanged.invoke(item)
                if (binding.searchPlantsPro.getText().isNotEmpty()) {
                    onLoadPlants.invoke()
                }
            }
        }
    }

    private fun setupSortOptions() {
        plantSortBottomSheetProView =
            findViewById<SortBottomSheetView<PlantSortOption>>(R.id.plantSortBottomSheetPro)
                .apply {
                    mapValueAsString {
                        it.getTranslation(context)
                    }
                    setItems(PlantSortOption.allCases, PlantSortOption.Name)
                    // A direction change is applied right away to the option already selected.
                    onSortOptionChanged { sortOption ->
                        sortOperationKind = sortOption
                        setSortHint(sortOperationKind)
                        updateSort(selectedItem)
                    }
                    onItemChanged { item: PlantSortOption? ->
                        updateSort(item)
                    }
                }
        setSortHint(SortOperand.Asc)
    }

    private fun startLoadingMorePlants() {
        isLoadingMorePlants = true
        // At most one footer exists, because the isLoadingMorePlants check blocks a second start
        // until stopLoadingMorePlants clears the footer.
        footerAdapter.add(ProgressItem())
        binding.recyclerPlantsPro.smoothScrollToEnd(plantsAdapter)
    }

    private fun stopLoadingMorePlants() {
        isLoadingMorePlants = false
        footerAdapter.clear()
    }

    private fun updateSort(item: PlantSortOption?) {
        // A null option does nothing. Otherwise the sort list built from the option's value and
        // the current direction is passed out, and the list reloads only if the search box holds
        // text.
        if (item != null) {
            onSiteSortChanged.invoke(PlantSortProvider.createSort(item.value, sortOperationKind))
            if (binding.searchPlantsPro.getText().isNotEmpty()) {
                onLoadPlants.invoke()
            }
        }
    }
}
