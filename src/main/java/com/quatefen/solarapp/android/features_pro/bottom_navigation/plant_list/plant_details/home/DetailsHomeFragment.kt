/*
 * Shows the home cards for one plant inside the plant-details screen, reusing AbstractHomeFragment
 * with the PRO_DETAILS home type. Once the view exists, it sets the activity-wide toolbar to the
 * plant title and the current date. It then observes the view model's inverter flow to fill the
 * cards and pass the active-event count up to the parent fragment, and it empties the cards
 * whenever an event is emitted.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.plant_details.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.core.extension.FlowObserver
import app.core.toolbar.ToolbarViewModel
import app.core.toolbar.model.ToolbarStateTitle
import app.core.util.DateTimeFormatter
import app.core.util.StringResource
import com.quatefen.solarapp.android.features.bottom_navigation.home.AbstractHomeFragment
import com.quatefen.solarapp.android.features.bottom_navigation.home.HomeViewModel
import com.quatefen.solarapp.android.features.bottom_navigation.home.model.HomeType
import com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.plant_details.PlantDetailsFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach
import org.joda.time.DateTime

@AndroidEntryPoint(AbstractHomeFragment::class)
class DetailsHomeFragment : Hilt_DetailsHomeFragment() {

    /**
     * Scoped to this fragment, so each details screen gets its own instance, while the toolbar
     * model below is shared with the activity.
     */
    override val homeViewModel: HomeViewModel by viewModels()
    override val homeType = HomeType.PRO_DETAILS

    private val toolbarViewModel: ToolbarViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupObservers()
    }

    private fun setupObservers() {

        FlowObserver(
            viewLifecycleOwner,
            homeViewModel.inverters
                .onEach {
                    cardsAdapter.setInvertersData(it.inverters)
                    showActiveEventsBadge(it.activeEventsCount)
                }
        )

        // Clear inverter data when an error event arrives
        FlowObserver(
            viewLifecycleOwner,
            homeViewModel.events(homeType = homeType)
                .onEach {
                    cardsAdapter.setInvertersData(null)
                }
        )

    }

    private fun setupToolbar() {
        // The date is read once per view creation, so the toolbar text does not change while the
        // view stays open.
        val dateNow = DateTime.now()
        val toolbarDateStr = DateTimeFormatter.getFormattedDateTime(dateNow)
        toolbarViewModel.setToolbarState(ToolbarStateTitle.Plant, StringResource.Text(toolbarDateStr))
    }

    override fun loadBottomCards() {
        if (!bottomListLoaded) {
            bottomListLoaded = true
        }
    }

    private fun showActiveEventsBadge(activeEventsCount: Int) {
        // When the parent is not PlantDetailsFragment, the count is simply not shown.
        if (parentFragment is PlantDetailsFragment) {
            (parentFragment as PlantDetailsFragment).setNotificationCount(activeEventsCount)
        }
    }
}
