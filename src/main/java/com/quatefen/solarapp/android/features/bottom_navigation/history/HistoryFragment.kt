/*
 * Shows a plant's history as cards in a RecyclerView and reloads them through HistoryViewModel
 * when the selected plant, the calendar selection or a swipe-refresh changes. Taps on cards reach
 * the fragment through an Rx subject and become view model calls or a fullscreen chart. Simulation
 * state goes the other way, relayed from LiveData to the adapter. The toolbar share button turns a
 * card's view into a bitmap image, first asking which card in detailed view. The adapter is built
 * in onCreate, before onViewCreated attaches it to the list.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.history

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper

import app.core.LocalConfig
import app.core.extension.FlowObserver
import app.core.extension.error
import app.core.extension.navigateWithSlideInAnimation
import app.core.extension.setVisible
import app.core.extension.showMessage
import app.core.extension.visibleIf
import app.core.toolbar.ToolbarViewModel
import app.core.toolbar.model.ToolbarAction
import app.core.toolbar.model.ToolbarButton
import app.core.toolbar.model.ToolbarStateTitle
import app.core.util.DataError
import app.core.util.DataErrorView
import app.core.util.DataResponse
import app.core.util.Share
import app.core.view.CirclePagerIndicatorDecoration
import app.core.viewbinding.viewBinding

import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.ListButton
import com.quatefen.solarapp.android.databinding.FragmentHistoryBinding
import com.quatefen.solarapp.android.extension.getCurrentPosition
import com.quatefen.solarapp.android.extension.quatefenViewModels
import com.quatefen.solarapp.android.extension.setCallback
import com.quatefen.solarapp.android.features.bottom_navigation.history.adapter.HistoryAdapter
import com.quatefen.solarapp.android.features.bottom_navigation.history.adapter.HistoryCardHolder
import com.quatefen.solarapp.android.features.bottom_navigation.history.chart.ChartDataProvider
import com.quatefen.solarapp.android.features.bottom_navigation.history.model.HistoryCardAction
import com.quatefen.solarapp.android.features.bottom_navigation.history.model.HistoryData
import com.quatefen.solarapp.android.features.bottom_navigation.history.model.HistoryEvent
import com.quatefen.solarapp.android.features.bottom_navigation.history.model.HistorySelection
import com.quatefen.solarapp.android.features.bottom_navigation.history.model.SimulationState
import com.quatefen.solarapp.android.plant.PlantsViewModel
import com.quatefen.solarapp.android.widget.ListDialog

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import kotlinx.coroutines.flow.onEach

import logger.Logger

@AndroidEntryPoint(Fragment::class)
class HistoryFragment : Hilt_HistoryFragment(R.layout.fragment_history), DataErrorView {

    private val historyViewModel: HistoryViewModel by viewModels()
    /**
     * Provided by the project's own quatefenViewModels extension; its selectedPlantState drives
     * reloads.
     */
    private val plantsViewModel: PlantsViewModel by quatefenViewModels()
    /**
     * Scoped to the activity, so toolbar state and button clicks are shared with the hosting
     * screen.
     */
    private val toolbarViewModel: ToolbarViewModel by activityViewModels()
    private val binding: FragmentHistoryBinding by viewBinding(FragmentHistoryBinding::bind)
    /**
     * Holds the cardClick subscription made for each view; onDestroyView empties it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Handed to the adapter, which emits card actions; setupObservers subscribes to it.
     */
    private val cardClick = PublishSubject.create<HistoryCardAction>()
    /**
     * Relays view model simulation values to the adapter; a PublishSubject does not replay, so a
     * subscriber sees only values emitted after it subscribes.
     */
    private val simulationState = PublishSubject.create<SimulationState>()

    /**
     * Assigned in onCreate; setupViews and the share paths rely on it already being set.
     */
    private lateinit var historyAdapter: HistoryAdapter

    /**
     * Hilt injects this field during attach, so it is ready when onCreate builds the adapter.
     */
    @Inject
    lateinit var chartDataProvider: ChartDataProvider

    private fun loadData(historySelection: HistorySelection) {
        historyViewModel.load(historySelection)
    }

    /**
     * Keeps the calendar's current date and range and reloads them for the newly selected plant.
     */
    private fun onPlantChanged() {
        loadData(binding.calendar.getCurrentSelection())
    }

    private fun openFullscreenChart(event: HistoryCardAction.ChartSelection) {
        // Bundles the tapped card's chart with the current selection, card type and the adapter's
        // SOC flag.
        val chartData = FullScreenChartData(
            event.chartData,
            historyViewModel.historySelection,
            event.cardType,
            historyAdapter.isSocEnabled
        )
        val fragment = FullScreenChartFragment.newInstance(chartData)
        // Falls back to parentFragmentManager when the fragment has no activity;
        // android.R.id.content makes the chart cover the whole activity content.
        val fragmentManager = activity?.supportFragmentManager ?: parentFragmentManager
        navigateWithSlideInAnimation(fragment, android.R.id.content, fragmentManager = fragmentManager)
    }

    private fun setupListeners() {
        binding.run {
            swipeRefresh.setCallback { loadData(calendar.getCurrentSelection()) }
            // The calendar reports date and selection separately; they are combined into one
            // HistorySelection for the load.
            calendar.setCallback { date, selection ->
                loadData(HistorySelection(selection, date))
            }
        }
    }

    private fun setupObservers() {
        // Each emission of the selected plant triggers a reload, scoped to the view lifecycle.
        FlowObserver(viewLifecycleOwner, plantsViewModel.selectedPlantState.onEach {
            onPlantChanged()
        })

        historyViewModel.data.observe(viewLifecycleOwner) {
            // Only Success and Error are handled; loading is shown separately by loadingState
            // below.
            when (it) {
                is DataResponse.Success -> showData(it.value)
                is DataResponse.Error -> showError(it.error)
                else -> {}
            }
        }

        historyViewModel.simulationState.observe(viewLifecycleOwner) {
            simulationState.onNext(it)
        }

        // Handled on the main thread because the branches open fragments and call the view model;
        // errors are only logged.
        disposables.add(
            cardClick.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it) {
                        is HistoryCardAction.VirtualBatterySwitch -> {
                            historyViewModel.turnOnSimulation(it.on)
                        }
                        is HistoryCardAction.AdvancedSwitch -> {
                            historyViewModel.turnOnAdvanced(it.on)
                        }
                        is HistoryCardAction.ChartSelection -> {
                            openFullscreenChart(it)
                        }
                        else -> {}
                    }
                }, { Logger.e(it) })

        )

        // Loading view and content are shown mutually exclusively from the same flag.
        FlowObserver(viewLifecycleOwner, historyViewModel.loadingState.onEach {
            binding.run {
                historyLoadingView.visibleIf { it }
                content.visibleIf { !it }
            }
        })
        FlowObserver(viewLifecycleOwner, historyViewModel.event.onEach {
            when (it) {
                HistoryEvent.SIMULATION_DATA_ERROR ->
                    showMessage(app.core.R.string.simulation_data_error)
                else -> {}
            }
        })

        // Only the right-hand SHARE button is acted on; it is the button setupToolbar installs.
        FlowObserver(viewLifecycleOwner, toolbarViewModel.toolbarAction.onEach {
            when (it) {
                is ToolbarAction.RightAction -> when (it.button) {
                    ToolbarButton.SHARE -> shareButtonClick()
                    else -> {}
                }
                else -> {}
            }
        })
    }

    private fun setupToolbar() {
        toolbarViewModel.setToolbarState(
            ToolbarStateTitle.Plant,
            rightButton = ToolbarButton.SHARE
        )
    }

    private fun setupViews() {
        binding.list.run {
            adapter = historyAdapter
            // Detailed view lays cards out in a two-column grid; otherwise each card is a
            // horizontal page with snapping and a dot indicator. The adapter gets the same flag in
            // onCreate, so both layouts agree.
            layoutManager = if (historyViewModel.isDetailedView) {
                GridLayoutManager(context, 2)
            } else {
                PagerSnapHelper().attachToRecyclerView(this)
                addItemDecoration(
                    CirclePagerIndicatorDecoration(
                        ContextCompat.getColor(requireContext(), com.quatefen.solarapp.theme.R.color.indicator),
                        ContextCompat.getColor(requireContext(), com.quatefen.solarapp.theme.R.color.indicator),
                        LocalConfig.isTablet(requireContext())
                    )
                )
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
        }
    }

    fun share(position: Int) {
        try {
            // If the holder at this position is not laid out, the cast throws, and so does a null
            // uri below; both end in the catch block.
            val holder = binding.list.findViewHolderForAdapterPosition(position) as HistoryCardHolder
            val bitmap = Share.getBitmapFromView(holder.getContentView())
            val uri = Share.getUri(requireContext(), bitmap, getString(app.core.R.string.history))
            Share.openImageShareChooser(requireContext(), uri!!)
        } catch (e: Exception) {
            this.error(e)
            // The failure is logged through the error extension and the user sees a generic
            // internal error toast.
            Toast.makeText(context, app.core.R.string.error_internal, Toast.LENGTH_LONG).show()
        }
    }

    private fun shareButtonClick() {
        // A grid shows several cards at once, so the user picks one; the pager shares the page
        // currently shown.
        if (historyViewModel.isDetailedView) {
            showCardSelectionDialog()
        } else {
            share(binding.list.getCurrentPosition())
        }
    }

    private fun showCardSelectionDialog() {
        val consumptionTitle = ListButton(getString(app.core.R.string.home_consumption), true)
        val generationTitle = ListButton(getString(app.core.R.string.generation), true)
        val wallboxTitle = ListButton(getString(app.core.R.string.wallbox), true)
        val cancelTitle = ListButton(getString(app.core.R.string.cancel), false)
        val title = getString(app.core.R.string.which_to_share)
        val dialog = ListDialog.newInstance(
            title,
            arrayListOf(
                consumptionTitle,
                generationTitle,
                cancelTitle
            )
        )
        // The chosen button is matched by equality against the local ListButtons; a null adapter
        // position shares nothing. The dialog is dismissed after any choice, cancel included.
        dialog.setCallback {
            when (it) {
                consumptionTitle -> {
                    historyAdapter.positionConsumption?.toInt()?.let { pos -> share(pos) }
                }
                generationTitle -> {
                    historyAdapter.positionGeneration?.toInt()?.let { pos -> share(pos) }
                }
                wallboxTitle -> {
                    historyAdapter.positionWallbox?.toInt()?.let { pos -> share(pos) }
                }
            }
            dialog.dismissAllowingStateLoss()
        }
        dialog.show(parentFragmentManager)
    }


    /**
     * Undoes showError by showing content and hiding the error view before the adapter gets new
     * data.
     */
    private fun showData(data: HistoryData) {
        binding.content.setVisible(true)
        binding.errorView.hide()
        historyAdapter.setData(data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment instance, so it outlives view recreation; it receives simulation
        // state as a read-only stream via hide().
        historyAdapter = HistoryAdapter(
            cardClick,
            historyViewModel.isDetailedView,
            simulationState.hide(),
            chartDataProvider
        )
    }

    /**
     * Pause and resume are forwarded so the view model can follow the fragment's visibility.
     */
    override fun onPause() {
        super.onPause()
        historyViewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        historyViewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The list is given its adapter and layout before observers start delivering data;
        // listeners are added last.
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupViews()
        setupObservers()
        setupListeners()
    }

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the composite usable, so the next onViewCreated can add a
        // fresh subscription.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * DataErrorView callback: hides content and shows the error view with this error.
     */
    override fun showError(error: DataError) {
        binding.content.setVisible(false)
        binding.errorView.show(error)
    }
}
