/*
 * Shows a selectable, paged list of plants with a title, a search field, an add button and a
 * max-results field, and the type read from XML decides which of these controls are shown. Plant
 * rows and a progress footer sit in two item adapters joined into one FastAdapter, so the footer
 * trails the rows. Callers register callbacks through the chaining on-methods, then push data in
 * with updatePlants and updateState. Scrolling to the bottom asks for more only when the last
 * paged model has a next page and no load is running, and the footer stays until the next
 * updatePlants call clears it.
 */
package com.quatefen.solarapp.navigation_drawer.plants_list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.DividerItemDecoration

import app.core.extension.getString
import app.core.extension.getText
import app.core.extension.gone
import app.core.extension.hideKeyboard
import app.core.extension.onBottomReached
import app.core.extension.onClick
import app.core.extension.onTextChange
import app.core.extension.setText
import app.core.extension.setValidationState
import app.core.extension.visibleIf
import app.core.plant.PlantsState
import app.core.validation.ValidationState

import com.quatefen.solarapp.navigation_drawer.R
import com.quatefen.solarapp.navigation_drawer.databinding.ViewPlantsListBinding
import com.quatefen.solarapp.navigation_drawer.model.PlantItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.ui.items.ProgressItem

import common.model.Plant
import common.model.paging.PagedModel

import kotlinx.coroutines.flow.Flow

class PlantsListView constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val binding: ViewPlantsListBinding = ViewPlantsListBinding
        .inflate(LayoutInflater.from(context), this, true)

    private val itemAdapter = ItemAdapter<PlantItem>()
    /**
     * Holds the progress item while a load is running, and is emptied by stopLoadingMorePlants.
     */
    private val footerAdapter = ItemAdapter<ProgressItem>()
    private val plantsAdapter = FastAdapter.with<IItem<*>>(
        listOf(itemAdapter, footerAdapter)
    )

    /**
     * The last model passed to updatePlants, so lookups by id find nothing until the first call.
     */
    private var allPlantItems = PagedModel<PlantItem>()

    /**
     * Keeps a second load from starting while one is running, and is cleared by
     * stopLoadingMorePlants.
     */
    private var isLoadingMorePlants: Boolean = false
    /**
     * Starts as a no-op, so reaching the bottom does nothing until onLoadMorePlants registers a
     * handler.
     */
    private var onLoadMorePlants: () -> Unit = {}
    private var type: PlantsListViewType = PlantsListViewType.UNDEFINED

    /**
     * Attributes are read first, so the title and the type-based visibility are set before
     * listeners are attached.
     */
    init {
        resolveAttributes(attrs)
        setup()
    }

    fun updateSelectedPlant(plant: Plant?) {
        if (plant == null) return

        // Each row works out its own selected state from the id, then the whole list is redrawn.
        itemAdapter.adapterItems.forEach { it.updateSelectedPlant(plant.id) }

        plantsAdapter.notifyAdapterDataSetChanged()
    }

    fun updateSelectedPlant(id: String) {
        // An id that is not in the current page data gives null, which leaves the selection
        // unchanged.
        val selectedItem = allPlantItems.data.find { it.plant.id == id }

        updateSelectedPlant(selectedItem?.plant)
    }

    private fun resolveAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.PlantsListView).run {
            try {
                updateTitle(getString(context, R.styleable.PlantsListView_plv_title))

                // A missing plv_type falls back to -1, which fromValue maps to UNDEFINED, and that
                // hides both the add button and the max-results field.
                getInt(
                    R.styleable.PlantsListView_plv_type,
                    -1,
                )
                    .let { value -> updateType(PlantsListViewType.fromValue(value)) }
            } finally {
                // Recycled in finally, so the typed array is released even if reading an attribute
                // throws.
                recycle()
            }
        }
    }

    private fun setPlants(plantItems: List<PlantItem>) {
        itemAdapter.set(plantItems)

        // Only one of the empty view and the list is shown, and an empty list shows only the empty
        // view.
        binding.vplEmptyView
            .visibleIf { plantItems.isEmpty() }

        binding.recyclerPlants
            .visibleIf { plantItems.isNotEmpty() }
    }

    private fun setup() {
        binding.recyclerPlants.apply {
            adapter = plantsAdapter

            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL),
            )

            // The property is read on each call, so a handler registered later through
            // onLoadMorePlants is still used.
            onBottomReached { onLoadMorePlants.invoke() }
        }

        binding
            .textFieldPlantsMaxResults
            .onTextChange {
                // Any edit shows the confirm button, but only in the SETTINGS type.
                binding
                    .buttonConfirmMaxPlantsResults
                    .visibleIf { type == PlantsListViewType.SETTINGS }
            }
    }

    private fun startLoadingMorePlants(
        onLoadMorePlants: (String) -> Unit,
    ) {
        isLoadingMorePlants = true
        footerAdapter.add(ProgressItem())
        // Passes the current search text, so the next page matches the active filter.
        onLoadMorePlants(binding.search.getText())
    }

    private fun stopLoadingMorePlants() {
        isLoadingMorePlants = false

        footerAdapter.clear()
    }

    private fun updateTitle(title: String?) {
        // A null title keeps whatever text the layout already has.
        title ?: return
        binding.textTitle.text = title
    }

    private fun updateType(type: PlantsListViewType) {
        this.type = type

        binding
            .buttonAddPlant
            .visibleIf { type == PlantsListViewType.NAVIGATION_DRAWER }

        binding
            .textFieldPlantsMaxResults
            .visibleIf { type == PlantsListViewType.SETTINGS }
    }

    val searchInput: Flow<String>
        get() = binding.search.textChanges()

    fun onAddPlantClicked(action: () -> Unit): PlantsListView {
        binding
            .buttonAddPlant
            .setOnClickListener { action() }

        return this
    }

    fun onLoadMorePlants(action: (String) -> Unit): PlantsListView {
        onLoadMorePlants = {
            when {
                // With no next page the footer is cleared instead of loading, and while a load is
                // running further bottom hits do nothing.
                allPlantItems.hasNextPage.not() -> stopLoadingMorePlants()
                isLoadingMorePlants.not() -> startLoadingMorePlants(action)
            }
        }

        return this
    }

    fun onMaxResultsConfirmClicked(action: (Int?) -> Unit): PlantsListView {
        binding.buttonConfirmMaxPlantsResults.setOnClickListener {
            // Empty or non-numeric input reaches the action as null.
            action(binding.textFieldPlantsMaxResults.getText().toIntOrNull())
            binding.root.hideKeyboard()
            binding.buttonConfirmMaxPlantsResults.gone()
        }

        return this
    }

    fun onPlantItemSelected(action: (PlantItem) -> Unit): PlantsListView {
        plantsAdapter.onClick { item ->
            if (item !is PlantItem) return@onClick

            action(item)

            // The highlight moves only after the action has run.
            updateSelectedPlant(item.plant)
        }

        return this
    }

    fun updateCanCreatePlant(canCreate: Boolean) {
        binding
            .buttonAddPlant
            .visibleIf { canCreate }
    }

    fun updateMaxResults(maxResults: Int): PlantsListView {
        binding.textFieldPlantsMaxResults.setText(maxResults.toString())
        // The button is hidden after the text is set, so it ends hidden even if setting the text
        // runs the change listener from setup.
        binding.buttonConfirmMaxPlantsResults.gone()

        return this
    }

    fun updateMaxResultsValidationState(validationState: ValidationState) {
        binding
            .textFieldPlantsMaxResults
            .setValidationState(validationState)
    }

    fun updatePlants(pagedPlants: PagedModel<PlantItem>) {
        allPlantItems = pagedPlants

        // Replaces the whole list with the page data, then ends any running load and removes the
        // footer.
        setPlants(pagedPlants.data)

        stopLoadingMorePlants()
    }

    fun updateState(state: PlantsState) {
        // Loading hides the list and the empty view, while other states only hide the loading view
        // and leave the other two as setPlants last set them.
        binding.vplLoadingView.visibleIf { state is PlantsState.Loading }

        when (state) {
            is PlantsState.Loading -> {
                binding.vplEmptyView.gone()
                binding.recyclerPlants.gone()
            }
            else -> {}
        }
    }
}
