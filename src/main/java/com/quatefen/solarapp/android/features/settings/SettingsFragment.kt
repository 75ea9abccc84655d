/*
 * Runs the settings screen by connecting a plants list view, the installer contacts, an about
 * section and the max-results setting to two view models. onViewCreated calls the inherited setup
 * first, then views, listeners and observers. Input from the plants list goes to settingsViewModel
 * for the default plant and max results, or to plantsViewModel for searching and paging. State
 * from both view models comes back into the list view through FlowObserver collections bound to
 * viewLifecycleOwner. The default plant id from settingsViewModel both marks the selected row and
 * picks the default entry when loaded plants are mapped.
 */
package com.quatefen.solarapp.android.features.settings

import android.os.Bundle
import android.view.View
import app.core.R as CoreR
import app.core.extension.FlowObserver
import app.core.extension.navigateWithSlideInAnimation
import app.core.viewbinding.viewBinding
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentSettingsBinding
import com.quatefen.solarapp.android.databinding.IncludeAboutBinding
import com.quatefen.solarapp.android.databinding.IncludeCustomSettingsBinding
import com.quatefen.solarapp.android.databinding.IncludeLayoutOptionsSettingBinding
import com.quatefen.solarapp.android.extension.quatefenViewModels
import com.quatefen.solarapp.android.features.settings.contact_installer.ContactInstallerFragment
import com.quatefen.solarapp.android.plant.PlantsViewModel
import com.quatefen.solarapp.navigation_drawer.model.PlantItemMapper
import com.quatefen.solarapp.navigation_drawer.plants_list.LoadedPlantsState
import com.quatefen.solarapp.navigation_drawer.plants_list.PlantsListViewConstants
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach

class SettingsFragment :
    AbstractSettingsFragment(R.layout.fragment_settings) {

    private val binding by viewBinding<FragmentSettingsBinding>(FragmentSettingsBinding::bind)
    private val plantsViewModel by quatefenViewModels<PlantsViewModel>()

    /**
     * The number of taps on the version label that turns on development mode; touchCounter is only
     * ever incremented here, so taps add up for the life of this fragment instance.
     */
    private val touchCounterLimit = 7
    private var touchCounter = 0

    override val aboutBinding: IncludeAboutBinding
        get() = binding.about

    override val layoutOptionSettingBinding: IncludeLayoutOptionsSettingBinding
        get() = binding.layoutOptions

    override val customSettingsBinding: IncludeCustomSettingsBinding
        get() = binding.automaticChartRefresh

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setup()
        setupViews()
        setupListeners()
        setupObservers()
    }

    /**
     * Only MaxResultsUpdated produces feedback, a confirmation message; every other event is
     * ignored on this screen.
     */
    private fun onEvent(event: SettingsEvent) {
        when (event) {
            is SettingsEvent.MaxResultsUpdated -> {
                showMessage(CoreR.string.settings_amount_changed)
            }

            else -> {}
        }
    }

    private fun setupListeners() {
        // Requires contacts to already hold a value, because the !! throws if it is still null
        // when the button is tapped.
        binding.addContacts.setOnClickListener {
            navigateWithSlideInAnimation(
                ContactInstallerFragment.newInstance(
                    settingsViewModel.contacts.value!!
                )
            )
        }

        binding.settingsPlantsList
            .onPlantItemSelected { plant ->
                settingsViewModel.onDefaultPlantSelected(plant = plant.plant)
                // Marks the selection in the list right away, since no observer in this class
                // sends the default plant back to the view.
                binding.settingsPlantsList.updateSelectedPlant(plant.plant)
            }.onLoadMorePlants { query ->
                plantsViewModel.loadMorePlants(query)
            }.updateMaxResults(settingsViewModel.getMaxPlantsResults())
            .onMaxResultsConfirmClicked { value ->
                settingsViewModel.onMaxResultsConfirmClicked(value)
            }

        // A search query reaches loadPlants only after PLANT_SEARCH_DELAY passes with no newer
        // input, so typing a word triggers one load instead of one per keystroke.
        FlowObserver(
            viewLifecycleOwner,
            binding.settingsPlantsList.searchInput
                .debounce(PlantsListViewConstants.PLANT_SEARCH_DELAY)
                .onEach { query ->
                    plantsViewModel.loadPlants(query)
                }
        )
    }

    private fun setupObservers() {
        settingsViewModel.contacts.observe(viewLifecycleOwner) { contacts ->
            if (contacts == null) return@observe
            binding.setInstallerContacts(contacts.getForView(requireContext()))
            binding.addContacts.setImageResource(
                when {
                    // An empty contact list shows the add icon, and a non-empty one shows the edit
                    // icon.
                    contacts.isEmpty() -> R.drawable.ic_add_border
                    else -> CoreR.drawable.ic_edit
                }
            )
        }

        FlowObserver(
            viewLifecycleOwner,
            settingsViewModel.settingsEvent
                .onEach { onEvent(it) }
        )

        // plantsState and searchState both feed the same updateState call, so the list shows
        // whichever of the two emitted last.
        FlowObserver(
            viewLifecycleOwner,
            plantsViewModel.plantsState
                .onEach { state ->
                    binding.settingsPlantsList.updateState(state)
                }
        )

        FlowObserver(
            viewLifecycleOwner,
            plantsViewModel.searchState
                .onEach { searchState ->
                    binding.settingsPlantsList.updateState(searchState)
                }
        )

        FlowObserver(
            viewLifecycleOwner,
            plantsViewModel.loadedPlants
                .onEach { plants ->
                    updatePlants(plants)
                }
        )

        setupValidationObservers()
    }

    private fun setupValidationObservers() {
        FlowObserver(
            viewLifecycleOwner,
            settingsViewModel.maxResultsValidationState
                .onEach { state ->
                    binding.settingsPlantsList.updateMaxResultsValidationState(state)
                }
        )
    }

    private fun setupViews() {
        binding.about.apply {
            versionNameAndCode.setOnClickListener {

                // With pre-increment, the seventh tap raises touchCounter to 7 and meets the
                // limit. Removing the listener afterwards means development mode is switched on
                // only once.
                if (++touchCounter >= touchCounterLimit) {

                    settingsViewModel.setIsDevelopmentModeEnabled(true)
                    showMessage(CoreR.string.development_mode)
                    versionNameAndCode.setOnClickListener(null)
                }
            }

            consentDataProtection.setOnClickListener {
                showUsercentricsBanner()
            }
        }

        // Sets the initial selection before any plants load, so the matching row appears selected
        // when the data arrives.
        binding.settingsPlantsList.updateSelectedPlant(settingsViewModel.getDefaultPlantId())
    }

    /**
     * Takes the active plants and looks for the one whose id matches the default plant id. If that
     * plant is not in the loaded data, defaultPlant is null and is passed to the mapper unchanged.
     */
    private fun updatePlants(state: LoadedPlantsState) {
        val plantsList = state.activePlants()
        val defaultPlant = plantsList.data.find { it.id == settingsViewModel.getDefaultPlantId() }
        binding.settingsPlantsList.updatePlants(
            pagedPlants = PlantItemMapper.fromPagedPlantList(plantsList, defaultPlant)
        )
    }
}
