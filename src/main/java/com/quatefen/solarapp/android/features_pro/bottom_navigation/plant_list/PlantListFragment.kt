/*
 * Shows the pro plant list screen and links its list view to three view models. User actions on
 * the list (refresh, select, filter, sort, load, load more, search) go to PlantListProViewModel or
 * PlantsViewModel. Plant data, selection and load state come back as flows and are pushed into the
 * list view. When the view is created, the toolbar is set first, then the observers, then the
 * listeners.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.core.extension.FlowObserver
import app.core.toolbar.ToolbarViewModel
import app.core.toolbar.model.ToolbarStateTitle
import app.core.util.DateTimeFormatter
import app.core.util.StringResource
import app.core.viewbinding.viewBinding
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentProPlantListBinding
import com.quatefen.solarapp.android.extension.quatefenViewModels
import com.quatefen.solarapp.android.extension.setCallback
import com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.plant_details.PlantDetailsFragment
import com.quatefen.solarapp.android.main.toolbar.ToolbarActivity
import com.quatefen.solarapp.android.plant.PlantsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import org.joda.time.DateTime

@AndroidEntryPoint(Fragment::class)
class PlantListFragment : Hilt_PlantListFragment(R.layout.fragment_pro_plant_list) {

    companion object {
        fun newInstance() = PlantListFragment()
    }

    private val binding by viewBinding(FragmentProPlantListBinding::bind)
    internal val plantListProViewModel: PlantListProViewModel by viewModels()
    /**
     * Scoped to the host activity, so the toolbar state set here is shared with that activity.
     */
    private val toolbarViewModel: ToolbarViewModel by activityViewModels()
    private val plantsViewModel: PlantsViewModel by quatefenViewModels()

    /**
     * Assumes the host is a ToolbarActivity, or the cast throws. The details screen is added to
     * the back stack, so Back returns to this list.
     */
    private fun navigateToPlantDetails(id: String) {
        (activity as ToolbarActivity).addFragmentToMenu(
            PlantDetailsFragment.newInstance(id), addToBackStack = true
        )
    }

    private fun setupListeners() {
        with(binding) {
            // Pull-to-refresh clears the list's filter and then asks the view model to reload.
            swipeRefresh.setCallback {
                plantsListPro.clearFilter()
                plantListProViewModel.reloadPlants()
            }

            plantsListPro.apply {
                // Records the selected plant in the shared PlantsViewModel before opening its
                // details by id.
                onPlantItemSelected { model ->
                    plantsViewModel.onPlantSelected(model.plant)
                    navigateToPlantDetails(model.plant.id)
                }

                // The filter and the sort are set as view model properties rather than passed to a
                // load call.
                onSiteFilterChanged {
                    plantListProViewModel.plantFilterOption = it
                }

                onSiteSortChanged {
                    plantListProViewModel.siteSort = it
                }

                onLoadPlants {
                    plantListProViewModel.loadPlants(it)
                }

                onLoadMorePlants {
                    plantListProViewModel.loadMorePlants(it)
                }
            }
        }
    }

    /**
     * Each observer is tied to viewLifecycleOwner, so it lasts only as long as the view. Search
     * input is debounced by 300 ms: typing "a" then "b" within 300 ms loads only "ab".
     */
    private fun setupObservers() {
        FlowObserver(viewLifecycleOwner, plantListProViewModel.plantsData.onEach {
            binding.plantsListPro.updatePlants(it)
        })

        FlowObserver(viewLifecycleOwner, plantsViewModel.selectedPlantState.onEach {
            // A null selection is skipped, so the list keeps the plant it last highlighted.
            val plant = it ?: return@onEach
            binding.plantsListPro.updateSelectedPlant(plant)
        })

        FlowObserver(viewLifecycleOwner, plantsViewModel.plantsState.onEach {
            binding.plantsListPro.updateState(it)
        })

        // Observer to handle search with a small delay
        FlowObserver(
            viewLifecycleOwner,
            binding.plantsListPro.searchInput.debounce(300)
                .onEach { plantListProViewModel.loadPlants(it) }
        )
    }

    private fun setupToolbar() {
        val toolbarState = ToolbarStateTitle.CustomTitle(StringResource.Resource(app.core.R.string.menu_pro_list))
        // The date subtitle is formatted once, when the toolbar is set up.
        val date = StringResource.Text(DateTimeFormatter.getFormattedDateTime(DateTime.now()))
        toolbarViewModel.setToolbarState(toolbarState, date)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupObservers()
        setupListeners()
    }
}
