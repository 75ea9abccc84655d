/*
 * Shows a plant's live energy data (consumption, wallbox, generation and state of charge) and a
 * list of web inverters, all driven by flows from LiveDataViewModel. When the view is created, the
 * content is hidden behind a loading view and then the observers are attached. Each plant emission
 * updates the card images and asks the view model to load live data for that plant. Each state
 * emission redraws the plant cards first and then the inverter list, whose visibility depends on
 * whether plant data is still loading. Swipe-to-refresh and the toolbar's refresh button both call
 * refreshLiveData.
 */
package com.quatefen.solarapp.live_data

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.core.extension.FlowObserver
import app.core.extension.gone
import app.core.extension.visible
import app.core.extension.visibleIf
import app.core.ksem.KsemUseCase
import app.core.state.UiState
import app.core.toolbar.ToolbarViewModel
import app.core.toolbar.model.ToolbarAction
import app.core.toolbar.model.ToolbarButton
import app.core.toolbar.model.ToolbarStateTitle
import app.core.util.StringResource
import app.core.viewbinding.viewBinding
import com.quatefen.solarapp.live_data.databinding.FragmentLiveDataBinding
import com.quatefen.solarapp.live_data.extensions.getContent
import com.quatefen.solarapp.live_data.model.WebInverterItem
import common.date.DateTime
import common.liveData.model.PlantLiveData
import common.model.Plant
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class LiveDataFragment : Hilt_LiveDataFragment(R.layout.fragment_live_data) {

    private val liveDataViewModel: LiveDataViewModel by viewModels()

    private val binding: FragmentLiveDataBinding by viewBinding { FragmentLiveDataBinding.bind(it) }

    private val toolbarViewModel: ToolbarViewModel by activityViewModels()

    @Inject
    lateinit var ksemUseCase: KsemUseCase

    /**
     * The list is visible only when the inverters are Success and non-empty, or still Loading, and
     * in both cases only while plant data is not loading. For any other state only showLoadingIf
     * runs, so visibility stays as it was.
     */
    private fun onActiveWebInvertersUpdate(
        activeWebInverters: UiState<List<WebInverterItem>>,
        plantLiveData: UiState<PlantLiveData>
    ) {
        binding.webInverters.showLoadingIf { activeWebInverters.isLoading() }
        if (activeWebInverters is UiState.Success) {
            val inverters = activeWebInverters.data
            binding.webInverters.updateWebInvertersList(inverters)
            binding.webInverters.visibleIf { inverters.isNotEmpty() && !plantLiveData.isLoading() }
        }
        if (activeWebInverters is UiState.Loading) {
            binding.webInverters.visibleIf { !plantLiveData.isLoading() }
        }
    }

    /**
     * A Loading state hides every view returned by getContent, and Success shows each card based
     * on its own data. Other states change only the loading view.
     */
    private fun onPlantLiveDataUpdate(plantLiveDataUiState: UiState<PlantLiveData>) {
        binding.loadingView.visibleIf { plantLiveDataUiState.isLoading() }
        if (plantLiveDataUiState is UiState.Success) {
            val plantLiveData = plantLiveDataUiState.data
            binding.plantConsumptionCard.visibleIf { plantLiveData.consumption.isNotEmpty }
            binding.spacerPlantConsumption.visibleIf { plantLiveData.consumption.isNotEmpty }
            binding.plantConsumptionCard.updateConsumption(plantLiveData.consumption)
            binding.plantWallboxCard.visibleIf { plantLiveData.wallbox.isWallboxAvailable }
            binding.spacerPlantWallbox.visibleIf { plantLiveData.wallbox.isWallboxAvailable }
            binding.plantWallboxCard.updateWallbox(plantLiveData.wallbox)
            binding.plantGenerationCard.visible()
            binding.plantGenerationCard.updateGeneration(plantLiveData.generation)
            binding.plantStateOfCharge.visibleIf { plantLiveData.stateOfCharge.isNotEmpty }
            binding.plantStateOfCharge.updateStateOfCharge(plantLiveData.stateOfCharge)
            // A missing timestamp falls back to the current time, so the subtitle is still
            // updated.
            updateToolbarSubtitle(plantLiveData.dateTime ?: DateTime.now())
        }
        if (plantLiveDataUiState is UiState.Loading) {
            binding.getContent().map { it.gone() }
        }
    }

    private fun onPlantUpdate(plant: Plant?) {
        // A null plant passes a null image URL to both cards.
        binding.plantConsumptionCard.updatePlantImage(plant?.imageUrl)
        binding.plantGenerationCard.updatePlantImage(plant?.imageUrl)
    }

    private fun onStateUpdate(state: LiveDataState) {
        onPlantLiveDataUpdate(state.plantLiveData)
        // Plant cards are updated before the inverter list. This lets the list's visibility
        // decision come last, after any hiding done for plant loading.
        onActiveWebInvertersUpdate(state.webInverters, state.plantLiveData)
    }

    private fun setupListeners() {
        binding.webInverters.onWebInverterClick { item ->
            ksemUseCase.onKsemTouch(
                this@LiveDataFragment,
                item.inverterWebAddress,
                item.inverterName,
                item.deviceId
            )
        }

        binding.swipeRefreshLiveData.setOnRefreshListener {
            liveDataViewModel.refreshLiveData()
            // The swipe spinner is dismissed right away instead of waiting for the reload to
            // finish.
            binding.swipeRefreshLiveData.isRefreshing = false
        }
    }

    private fun setupObservers() {
        FlowObserver(
            viewLifecycleOwner,
            liveDataViewModel.plantState.onEach {
                onPlantUpdate(it)
                liveDataViewModel.loadLiveData(it)
            }
        )

        FlowObserver(
            viewLifecycleOwner,
            liveDataViewModel.state.onEach { liveDataState ->
                onStateUpdate(liveDataState)
            }
        )

        FlowObserver(
            viewLifecycleOwner,
            toolbarViewModel.toolbarAction.onEach {
                // Only the right-hand REFRESH button reloads, and all other toolbar actions are
                // ignored.
                if (it is ToolbarAction.RightAction && it.button == ToolbarButton.REFRESH) {
                    liveDataViewModel.refreshLiveData()
                }
            }
        )
    }

    private fun setupToolbar() {
        toolbarViewModel.setToolbarState(
            title = ToolbarStateTitle.Plant,
            rightButton = ToolbarButton.REFRESH
        )
    }

    private fun updateToolbarSubtitle(lastUpdateDate: DateTime) {
        toolbarViewModel.updateToolbarState(
            subtitle = StringResource.Resource(
                app.core.R.string.livedata_lastupdated,
                listOf(lastUpdateDate.formattedDateTime())
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // This sets the initial look before any state has been collected, so empty cards never
        // flash.
        binding.loadingView.visible()
        binding.getContent().map { it.gone() }

        // The toolbar state is set before the observers are registered. Subtitle updates from the
        // state flow then build on it rather than being replaced by it.
        setupToolbar()
        setupObservers()
        setupListeners()
    }
}
