/*
 * Drives a home screen that shows plant data in a top card list and extra cards in a bottom list,
 * both fed by the view model's state flow. Picking a plant reloads data and collapses the view.
 * The expanded flag then chooses between loading primary data and loading all data, and each state
 * emission shows or hides the loading view, the content and the wallbox buttons. Subclasses supply
 * the view model, the home type and how bottom cards load. Adapters must be built before the
 * observers start, because the state handler uses them.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.home

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.core.LocalConfig
import app.core.extension.FlowObserver
import app.core.extension.setVisible
import app.core.extension.visibleIf
import app.core.ksem.KsemUseCase
import app.core.util.DataError
import app.core.util.DataErrorView
import app.core.view.CirclePagerIndicatorDecoration
import app.core.viewbinding.viewBinding
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.home.cards.HorizontalCardsAdapter
import com.quatefen.solarapp.android.adapter.home.plant.HorizontalPlantAdapter
import com.quatefen.solarapp.android.databinding.FragmentHomeBinding
import com.quatefen.solarapp.android.extension.quatefenViewModels
import com.quatefen.solarapp.android.extension.layoutScrollTo
import com.quatefen.solarapp.android.extension.setCallback
import com.quatefen.solarapp.android.features.bottom_navigation.history.chart.ChartDataProvider
import com.quatefen.solarapp.android.features.bottom_navigation.home.extensions.content
import com.quatefen.solarapp.android.features.bottom_navigation.home.model.HomeState
import com.quatefen.solarapp.android.features.bottom_navigation.home.model.HomeType
import com.quatefen.solarapp.android.features.weather.WeatherViewModel
import com.quatefen.solarapp.android.main.toolbar.ToolbarFragment
import com.quatefen.solarapp.android.plant.PlantsViewModel
import common.model.Plant
import common.model.aggregated.PlantData
import common.model.datasource.DataSource
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject

abstract class AbstractHomeFragment : ToolbarFragment(R.layout.fragment_home), DataErrorView {

    protected val binding: FragmentHomeBinding by viewBinding(FragmentHomeBinding::bind)

    abstract val homeViewModel: HomeViewModel

    protected val weatherViewModel: WeatherViewModel by viewModels()

    private val plantsViewModel: PlantsViewModel by quatefenViewModels()

    abstract val homeType: HomeType

    /**
     * Read from the current state value on each access, so a wallbox click uses the data source
     * present at that moment, which may be null.
     */
    private val ksemDataSource: DataSource?
        get() = homeViewModel.state.value.ksemState.ksemDataSource

    /**
     * Reset to false on every plant load; only subclasses read or set it beyond that.
     */
    protected var bottomListLoaded: Boolean = false

    protected lateinit var cardsAdapter: HorizontalCardsAdapter

    private lateinit var plantDataAdapter: HorizontalPlantAdapter

    @Inject
    lateinit var chartDataProvider: ChartDataProvider

    @Inject
    lateinit var ksemUseCase: KsemUseCase

    // Set after a plant change so the following collapsed-state emission doesn't load primary data again
    private var skipRecurringApiCall = false
    /**
     * The `?: return` exits after all view-model calls have run, so a null plant still clears and
     * reloads data but skips the weather request. Collapsing here makes the expanded flow emit
     * false, which the skip flag then suppresses.
     */
    private fun loadData(plant: Plant?) {
        homeViewModel.clear()
        homeViewModel.loadPrimary(homeType)
        bottomListLoaded = false
        homeViewModel.clear()
        homeViewModel.setIsExpanded(false)
        weatherViewModel.getPlantWeather(
            plant?.id ?: return, plant.address.toAddressString()
        )
    }

    /**
     * On empty data, `content` is hidden even when not loading, overriding the visibility set just
     * above. Both adapters are cleared, so the next non-empty data counts as a first fill in
     * showData.
     */
    private fun onStateUpdate(state: HomeState) {
        with(binding) {
            homeLoadingView.visibleIf { state.isLoading }
            content.visibleIf { !state.isLoading }
            ksemButtons.visibleIf { !state.isLoading && state.ksemState.wallbox.isAvailable }
            ksemButtons.onStateUpdate(state.ksemState)
            if (state.data.isNotEmpty()) {
                showData(state.data)
                binding.homeErrorView.hide()
            } else {
                binding.content.setVisible(false)
                cardsAdapter.clear()
                plantDataAdapter.clear()
            }
        }
    }

    /**
     * Passes the current expanded value, so a swipe refresh reloads the same scope the user is
     * viewing.
     */
    private fun reload() {
        homeViewModel.reloadData(homeViewModel.isExpandedState.value, homeType)
    }

    /**
     * Detailed view uses a two-column grid. Otherwise the list pages one card at a time with a
     * snap helper and a dot indicator, sized for tablets where needed.
     */
    private fun setupBottomCards() {
        cardsAdapter = HorizontalCardsAdapter(
            bottomCards, chartDataProvider
        )
        with(binding) {
            recyclerPlantAdditionalCards.adapter = cardsAdapter
            recyclerPlantAdditionalCards.itemAnimator = FadeInUpAnimator()
            if (homeViewModel.isDetailedView) {
                recyclerPlantAdditionalCards.layoutManager =
                    GridLayoutManager(requireContext(), 2)
            } else {
                PagerSnapHelper().attachToRecyclerView(recyclerPlantAdditionalCards)
                val color =
                    ContextCompat.getColor(requireContext(), com.quatefen.solarapp.theme.R.color.indicator)
                recyclerPlantAdditionalCards.addItemDecoration(
                    CirclePagerIndicatorDecoration(
                        color,
                        color,
                        LocalConfig.isTablet(requireContext())
                    )
                )
            }
        }
    }

    private fun setupListeners() {
        binding.swipeRefresh.setCallback {
            reload()
        }
        binding.ksemButtons.onWallboxClick {
            // Address and data source are read when the click happens, not when the listener is
            // set.
            ksemUseCase.onKsemTouch(
                this,
                homeViewModel.state.value.ksemState.wallbox.webAddress,
                ksemDataSource
            )
        }
    }

    private fun setupObservers() {
        // Listens for errors before the first load starts, since an error sent with no listener is lost
        FlowObserver(viewLifecycleOwner, homeViewModel.events(homeType).onEach {
            showError(it.error)
        })
        // The flag is set after loadData returns, so the next collapsed emission is ignored.
        FlowObserver(viewLifecycleOwner, plantsViewModel.selectedPlantState.onEach {
            loadData(it)
            skipRecurringApiCall = true
        })
        FlowObserver(viewLifecycleOwner, homeViewModel.isExpandedState.onEach {
            // Expanding always loads all data. Collapsing loads primary data only when not
            // skipped. Example: a plant change sets skip to true, and the following false is
            // ignored with skip still true. A later true runs loadAll and resets skip, so the next
            // false runs loadPrimary.
            if (it || !skipRecurringApiCall) {
                if (it) {
                    homeViewModel.loadAll()
                } else {
                    homeViewModel.loadPrimary(homeType)
                }
                skipRecurringApiCall = false
            }
        })
        FlowObserver(viewLifecycleOwner, homeViewModel.state.onEach {
            onStateUpdate(it)
        })
    }

    /**
     * Tapping a top card toggles the expanded flag. That flag feeds both this adapter and the
     * expanded observer that picks what to load.
     */
    private fun setupTopCards() {
        plantDataAdapter =
            HorizontalPlantAdapter(homeViewModel.isExpandedState, viewLifecycleOwner) {
                homeViewModel.toggleIsExpanded()
            }
        with(binding) {
            recyclerPlantConsumptionCards.itemAnimator = FadeInUpAnimator()
            recyclerPlantConsumptionCards.adapter = plantDataAdapter
            if (homeViewModel.isDetailedView) {
                recyclerPlantConsumptionCards.layoutManager =
                    GridLayoutManager(requireContext(), 2)
            } else {
                PagerSnapHelper().attachToRecyclerView(recyclerPlantConsumptionCards)
                val color =
                    ContextCompat.getColor(requireContext(), com.quatefen.solarapp.theme.R.color.indicator)
                recyclerPlantConsumptionCards.addItemDecoration(
                    CirclePagerIndicatorDecoration(
                        color,
                        color,
                        LocalConfig.isTablet(requireContext())
                    )
                )
            }
        }
    }

    private fun showData(list: List<PlantData>) {
        // Captured before the new list is set, so the initial scroll happens only when the adapter
        // was empty.
        val isEmpty = !plantDataAdapter.hasItems
        plantDataAdapter.setRecyclerViewData(list)
        if (isEmpty) {
            // The detailed grid always starts at the first card. The pager starts at
            // POSITION_GENERATION when openGenerationOnLoad() is true, and at 0 otherwise.
            val position = if (homeViewModel.isDetailedView) {
                0
            } else {
                if (homeViewModel.openGenerationOnLoad()) {
                    POSITION_GENERATION
                } else {
                    0
                }
            }
            // Bound to the view lifecycle, so the scroll is cancelled if the view is destroyed
            // first.
            viewLifecycleOwner.lifecycleScope.launch {
                binding.recyclerPlantConsumptionCards.layoutScrollTo(position)
            }
        }
        // Runs on every non-empty state update, not only on the first fill.
        loadBottomCards()
    }

    /**
     * Adapters are created before the observers start, since the state handler uses these lateinit
     * adapters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopCards()
        setupBottomCards()
        setupObservers()
        setupListeners()
    }

    /**
     * Called from showData after every non-empty data update; implementations decide what the
     * bottom list shows.
     */
    abstract fun loadBottomCards()

    /**
     * Hides content and shows the error. A later state with non-empty data hides the error again.
     */
    override fun showError(error: DataError) {
        with(binding) {
            content.setVisible(false)
            homeErrorView.show(error)
        }
    }

    /**
     * Covers both home types, so each type maps to a fixed card set for the bottom adapter.
     */
    private val bottomCards
        get() = when (homeType) {
            HomeType.NORMAL -> HorizontalCardsAdapter.standardHomeCards
            HomeType.PRO_DETAILS -> HorizontalCardsAdapter.proHomeCards
        }

    /**
     * Detailed view shrinks text to three quarters of normal size.
     */
    override val fontScale: Float get() {
        return if (homeViewModel.isDetailedView) 0.75f else 1f
    }

    companion object {
        private const val POSITION_HOME_CONSUMPTION = 0
        private const val POSITION_WALLBOX = 1
        /**
         * Zero-based page index, so 2 is the third card in the top pager.
         */
        private const val POSITION_GENERATION = 2
    }
}
