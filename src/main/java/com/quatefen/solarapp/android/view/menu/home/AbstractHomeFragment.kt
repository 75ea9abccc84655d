/*
 * Base for home screens that show two card lists. The top list holds plant data from a view
 * model's LiveData, and the bottom list holds cards supplied by subclasses. A subclass must call
 * setViewModel before onCreateView runs, because view setup and the data observer read vm at once.
 * A BehaviorSubject carries the expand state: true loads all data for the selected plant and false
 * loads only the primary data. A reload reuses the last state. Each successful result refreshes
 * the top list and then asks the subclass to load its bottom cards.
 */
package com.quatefen.solarapp.android.view.menu.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.core.extension.setVisible
import app.core.util.DataError
import app.core.util.DataErrorView
import app.core.util.DataResponse
import app.core.view.CirclePagerIndicatorDecoration
import com.quatefen.solarapp.android.LocalConfig
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.home.cards.HomeCardData
import com.quatefen.solarapp.android.adapter.home.cards.HorizontalCardsAdapter
import com.quatefen.solarapp.android.adapter.home.plant.HorizontalPlantAdapter
import com.quatefen.solarapp.android.databinding.FragmentHomeBinding
import com.quatefen.solarapp.android.extension.layoutScrollTo
import com.quatefen.solarapp.android.extension.setCallback
import com.quatefen.solarapp.android.helper.ToolbarFragment
import common.model.Plant
import common.model.aggregated.PlantData
import io.reactivex.subjects.BehaviorSubject
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator

abstract class AbstractHomeFragment : ToolbarFragment(), DataErrorView {
    protected lateinit var binding: FragmentHomeBinding
    /**
     * Lateinit, so reading it before setViewModel throws UninitializedPropertyAccessException.
     */
    private lateinit var vm: HomeAVMInterface
    /**
     * Reset to false on every plant change so subclasses know the bottom list must be filled again
     * for the new plant.
     */
    protected var bottomListLoaded: Boolean = false
    private lateinit var plantDataAdapter: HorizontalPlantAdapter
    protected lateinit var cardsAdapter: HorizontalCardsAdapter
    /**
     * A BehaviorSubject keeps the last value, so onReload can read the current expand state.
     * Before the first emission the value is null, which onReload treats as false.
     */
    private val expandChannel: BehaviorSubject<Boolean> = BehaviorSubject.create()

    protected fun setViewModel(vmInterface: HomeAVMInterface) {
        vm = vmInterface
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        binding.swipeRefresh.setCallback { swipeToRefresh() }

        setupTopCards()
        setupBottomCards()

        // Toggles that arrive while no plant is selected are dropped.
        disposables.add(expandChannel.subscribe { selected ->
            selectedPlant?.let {
                if (selected) vm.loadAll(it)
                else vm.loadPrimary(it)
            }
        })

        // Bound to the view lifecycle, so updates stop once the view is destroyed. A null value
        // means the data was cleared and both lists are emptied.
        vm.getData().observe(viewLifecycleOwner, {
            if (it == null) {
                binding.content.setVisible(false)
                cardsAdapter.clear()
                plantDataAdapter.clear()
            } else {
                when (it) {
                    is DataResponse.Success -> {
                        showData(it.value)
                    }
                    is DataResponse.Error -> {
                        showError(it.error)
                    }
                }
            }
        })

        // Called after the observer is registered, so the first result is rendered.
        loadData()

        return binding.root
    }

    /**
     * With no plant selected, the plant list is reloaded instead. Otherwise old data is cleared
     * before the primary data is loaded.
     */
    private fun loadData() {
        selectedPlant?.let {
            vm.clear()
            vm.loadPrimary(it)
        } ?: run { reloadPlants() }
    }

    private fun showData(data: List<PlantData>) {
        binding.content.setVisible(true)
        binding.errorView.hide()
        // Read before setData, so the scroll below runs only when the list goes from empty to
        // filled, not on later refreshes.
        val isAllEmpty = !plantDataAdapter.hasItems
        plantDataAdapter.setData(data)
        // On first fill, jump to the generation card when configured, otherwise to the start
        if (isAllEmpty) {
            if (!vm.isDetailedView() && vm.openGenerationOnLoad()) {
                // post defers the scroll until the new items are laid out. Index 1 is the second
                // card.
                binding.list.post { binding.list.layoutScrollTo(1) }
            } else {
                binding.list.post { binding.list.layoutScrollTo(0) }
            }
        }
        selectedPlant?.let {
            loadBottomCards(it)
        }
    }

    override fun showError(error: DataError) {
        binding.content.setVisible(false)
        binding.errorView.show(error)
    }

    override fun onReload(plant: Plant) {
        // If the user last expanded (true), the reload fetches all data. If nothing has been
        // emitted yet, it fetches primary data only.
        vm.reloadData(plant, expandChannel.value ?: false)
    }

    override fun onPlantChanged(plant: Plant) {
        bottomListLoaded = false
        loadPlantInfo(plant)
    }

    /**
     * Subclasses that override this should call super. Emitting false sends the subscriber back to
     * loading primary data only, for whichever plant is selected.
     */
    open fun loadPlantInfo(plant: Plant) {
        super.setTitle(plant.name)
        vm.clear()
        expandChannel.onNext(false)
    }

    private fun setupTopCards() {
        // The expand subject is passed to the adapter, so toggles pushed into it reach the
        // subscriber set up in onCreateView.
        plantDataAdapter = HorizontalPlantAdapter(expandChannel)
        binding.list.itemAnimator = FadeInUpAnimator()
        binding.list.adapter = plantDataAdapter

        // Detailed view uses a two-column grid. Otherwise cards page one at a time horizontally,
        // with snapping and a dot indicator.
        if (vm.isDetailedView()) {
            binding.list.layoutManager = GridLayoutManager(requireContext(), 2)
        } else {
            val snap = PagerSnapHelper()
            snap.attachToRecyclerView(binding.list)
            val indicatorColor = ContextCompat.getColor(requireContext(), R.color.indicator)
            binding.list.addItemDecoration(CirclePagerIndicatorDecoration(indicatorColor, indicatorColor, LocalConfig.isTablet(requireContext())))
            binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    private fun setupBottomCards() {
        // getBottomCards is called during onCreateView, so subclasses must be able to build their
        // cards by then.
        cardsAdapter = HorizontalCardsAdapter(getBottomCards())
        binding.list2.adapter = cardsAdapter
        binding.list2.itemAnimator = FadeInUpAnimator()

        if (vm.isDetailedView()) {
            binding.list2.layoutManager = GridLayoutManager(requireContext(), 2)
        } else {
            val snap = PagerSnapHelper()
            snap.attachToRecyclerView(binding.list2)
            val indicatorColor = ContextCompat.getColor(requireContext(), R.color.indicator)
            binding.list2.addItemDecoration(CirclePagerIndicatorDecoration(indicatorColor, indicatorColor, LocalConfig.isTablet(requireContext())))
            binding.list2.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    override fun getFontScale(): Float {
        // Detailed view shrinks text to 75% to fit the two-column grid.
        return if (vm.isDetailedView()) 0.75f else 1.0f
    }

    abstract fun swipeToRefresh()

    /**
     * Supplies the bottom list's initial cards, read once when the view is created.
     */
    abstract fun getBottomCards(): List<HomeCardData>

    /**
     * Called after every successful top-list result for the selected plant.
     */
    abstract fun loadBottomCards(plant: Plant)

    override fun onPlantsLoaded(plants: MutableList<Plant>) {}
}
