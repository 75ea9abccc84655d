/*
 * Shows a plant's history as a list of cards: it sends the selected plant and calendar selection
 * to a view model and shows that view model's success or error responses. Card actions leave the
 * adapter through cardInput and are sent, in onCreateView, either to the view model or to a
 * full-screen chart. Simulation state goes the other way, from the view model's live data into
 * simulationOutput, which the adapter reads. The view model is created in onCreate, before any
 * view exists, because the adapter and setupLayout both read its isDetailedView flag. That flag
 * also picks the font scale and how a card is chosen for sharing.
 */
package com.quatefen.solarapp.android.view.menu

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import app.core.extension.error
import app.core.extension.setVisible
import app.core.util.DataError
import app.core.util.DataErrorView
import app.core.util.DataResponse
import app.core.view.CirclePagerIndicatorDecoration

import com.quatefen.solarapp.android.LocalConfig
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.ListButton
import com.quatefen.solarapp.android.adapter.history.HistoryAdapter
import com.quatefen.solarapp.android.adapter.history.HistoryCardAction
import com.quatefen.solarapp.android.adapter.history.HistoryCardHolder
import com.quatefen.solarapp.android.databinding.FragmentHistoryBinding
import com.quatefen.solarapp.android.extension.app
import com.quatefen.solarapp.android.extension.currentPosition
import com.quatefen.solarapp.android.extension.setCallback
import com.quatefen.solarapp.android.helper.RightToolbarButton
import com.quatefen.solarapp.android.helper.ToolbarFragment
import com.quatefen.solarapp.android.helper.ToolbarState
import com.quatefen.solarapp.android.models.history.HistoryData
import com.quatefen.solarapp.android.models.history.HistorySelection
import com.quatefen.solarapp.android.util.Share
import com.quatefen.solarapp.android.view.FullScreenChartData
import com.quatefen.solarapp.android.view.FullScreenChartFragment
import com.quatefen.solarapp.android.vm.HistoryAVM
import com.quatefen.solarapp.android.vm.SimulationState
import com.quatefen.solarapp.android.widget.ListDialog

import common.model.Plant
import common.model.history.CalendarSelection

import io.reactivex.subjects.PublishSubject

import logger.Logger

import org.joda.time.LocalDate

class HistoryFragment : ToolbarFragment(), DataErrorView {

    /**
     * The adapter emits card actions here, and the subscription is only made in onCreateView, so
     * any action emitted before then is dropped, as with any PublishSubject.
     */
    private val cardInput = PublishSubject.create<HistoryCardAction>()
    /**
     * The adapter receives only the hidden observable, so it can read simulation states but cannot
     * push its own.
     */
    private val simulationOutput = PublishSubject.create<SimulationState>()

    private lateinit var binding: FragmentHistoryBinding
    private lateinit var vm: HistoryAVM
    private lateinit var adapter: HistoryAdapter


    override val toolbarState: ToolbarState
        get() = ToolbarState(
            getString(R.string.menu_history),
            null,
            false,
            true,
            RightToolbarButton.Button(R.drawable.ic_menu_share) {
                shareButtonClick()
            }
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A custom factory is needed because HistoryAVM takes the app as a constructor argument;
        // the cast is unchecked because modelClass is ignored.
        vm = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) =
                HistoryAVM(app) as T
        })[HistoryAVM::class.java]
        observeUiEvents(vm)

        // The adapter is built once per fragment, not per view, and is attached to whatever list
        // onCreateView inflates.
        adapter = HistoryAdapter(cardInput, vm.isDetailedView, simulationOutput.hide())
        // Responses that are neither Success nor Error leave the current content and error view as
        // they are.
        vm.data.observe(this, Observer {
            if (it is DataResponse.Success) {
                showData(it.value)
            } else if (it is DataResponse.Error) {
                showError(it.error)
            }
        })
        vm.simulationState.observe(this, Observer {
            // Null states are skipped because RxJava 2 subjects reject null values.
            it?.let { simulationOutput.onNext(it) }
        })
    }

    @SuppressLint("CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false)
        setupLayout()
        // The error consumer logs the failure; this subscription lives in disposables with the
        // fragment's other subscriptions.
        disposables.add(cardInput.subscribe({
            when (it) {
                is HistoryCardAction.VirtualBatterySwitch -> vm.turnOnSimulation(it.on)
                is HistoryCardAction.AdvancedSwitch -> vm.turnOnAdvanced(it.on)
                is HistoryCardAction.ChartSelection -> openFullscreenChart(it)
            }
        }) {
            Logger.e(it)
        })
        binding.list.adapter = adapter
        binding.calendar.setCallback { localDate: LocalDate, calendarSelection: CalendarSelection ->
            loadData(HistorySelection(calendarSelection, localDate))
        }
        // Pull-to-refresh reloads whatever the calendar currently shows, rather than the default
        // selection.
        binding.swipeRefresh.setCallback { loadData(binding.calendar.currentSelection) }
        // Each time the view is created, loading starts from the default selection, not from the
        // last calendar choice.
        loadData(HistorySelection.default)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        vm.onResume()
    }

    override fun onPause() {
        super.onPause()
        vm.onPause()
    }

    private fun setupLayout() {
        // Detailed view shows every card at once in a two-column grid. Otherwise cards scroll
        // horizontally one page at a time, with snapping and a dot indicator.
        if (vm.isDetailedView) {
            binding.list.layoutManager = GridLayoutManager(context, 2)
        } else {
            PagerSnapHelper().attachToRecyclerView(binding.list)
            @ColorInt val pageIndicatorColor = ContextCompat.getColor(
                requireContext(),
                R.color.indicator
            )
            binding.list.addItemDecoration(
                CirclePagerIndicatorDecoration(
                    pageIndicatorColor,
                    pageIndicatorColor,
                    LocalConfig.isTablet(requireContext())
                )
            )
            binding.list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
    }

    private fun loadData(historySelection: HistorySelection) {
        // When no plant is selected, nothing loads; plants are reloaded instead.
        getSelectedPlant()?.let {
            vm.load(
                it,
                historySelection
            )
        } ?: run {
            reloadPlants()
        }
    }

    private fun showData(historyData: HistoryData) {
        binding.content.setVisible(true)
        binding.errorView.hide()
        adapter.setData(historyData)
    }

    override fun showError(error: DataError) {
        binding.content.setVisible(false)
        binding.errorView.show(error)
    }

    /**
     * Switching plant keeps the current calendar selection, so the same period is shown for the
     * new plant.
     */
    override fun onPlantChanged(plant: Plant) {
        vm.load(
            plant,
            binding.calendar.currentSelection
        )
    }

    /**
     * In the grid several cards are visible, so the user is asked which one to share; in paged
     * mode the card currently on screen is shared.
     */
    private fun shareButtonClick() = if (vm.isDetailedView) {
        showCardSelectionDialog()
    } else {
        share(binding.list.currentPosition)
    }

    private fun showCardSelectionDialog() {
        val houseButton = ListButton(getString(R.string.home_consumption), isEnabled = true)
        val generationButton = ListButton(getString(R.string.generation), isEnabled = true)
        val cancelButton = ListButton(getString(R.string.common_cancel), isEnabled = false)
        val dialog = ListDialog.newInstance(
            getString(R.string.which_to_share),
            arrayListOf(houseButton, generationButton, cancelButton)
        )
        dialog.setCallback {
            when (it) {
                // The house card is assumed to be at adapter position 0 and the generation card at
                // 1. Cancel matches neither branch, so choosing it only dismisses the dialog.
                houseButton -> share(0)
                generationButton -> share(1)
            }
            dialog.dismissAllowingStateLoss()
        }
        dialog.show(parentFragmentManager)
    }

    private fun share(listPosition: Int) {
        try {
            // This returns null when the card at that position is not laid out. The null check
            // below then throws, and the catch shows the toast; a null uri ends the same way.
            val view = binding.list.findViewHolderForAdapterPosition(listPosition)?.let {
                (it as HistoryCardHolder).contentView
            }

            val bitmap = Share.getBitmapFromView(view!!)
            val uri = Share.getUri(requireContext(), bitmap, getString(R.string.history))
            Share.openImageShareChooser(requireContext(), uri!!)
        } catch (e: Exception) {
            error(e)
            Toast.makeText(context, R.string.unknown_error, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The chart data is bundled with the view model's current history selection, so the
     * full-screen chart covers the same period.
     */
    private fun openFullscreenChart(historyCardAction: HistoryCardAction.ChartSelection) {
        (FullScreenChartData(
            historyCardAction.chartData,
            vm.historySelection,
            historyCardAction.cardType
        )).let {
            openFragment(FullScreenChartFragment.newInstance(it))
        }
    }

    /**
     * Text is scaled to three quarters in the denser two-column grid.
     */
    override val fontScale: Float
        get() = if (vm.isDetailedView) 0.75F else 1F

    /**
     * Loading the plant list triggers nothing here; data loads through loadData and
     * onPlantChanged.
     */
    override fun onPlantsLoaded(plants: List<Plant>) {
    }

    override fun onReload(plant: Plant) {
    }
}
