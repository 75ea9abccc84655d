/*
 * Shows the plant settings screen and turns row taps into navigation. Each tap calls a
 * PlantSettingsViewModel method, and the view model answers with PlantSettingsEvent values on a
 * flow. The fragment observes that flow against the view lifecycle and maps each event to a
 * slide-in screen or an error message. The toolbar title goes through a ToolbarViewModel shared
 * with the host activity. onViewCreated wires the toolbar, the listeners and the observer, in that
 * order.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.core.extension.FlowObserver
import app.core.extension.navigateWithSlideInAnimation
import app.core.extension.showMessage
import app.core.toolbar.ToolbarViewModel
import app.core.toolbar.model.ToolbarStateTitle
import app.core.viewbinding.viewBinding
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentPlantSettingsBinding
import com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.DataSourcesFragment
import com.quatefen.solarapp.plant_advanced.PlantAdvancedSettingsFragment
import com.quatefen.solarapp.plant_create_or_edit.PlantCreateOrEditFragment
import com.quatefen.solarapp.plant_notifications.PlantNotificationsFragment
import com.quatefen.solarapp.plant_users.screens.list.PlantUsersFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class PlantSettingsFragment : Hilt_PlantSettingsFragment(R.layout.fragment_plant_settings) {

    private val binding by viewBinding(FragmentPlantSettingsBinding::bind)
    /**
     * Scoped to this fragment, so the view model is kept across view recreation but dropped with
     * the fragment.
     */
    private val plantSettingsViewModel by viewModels<PlantSettingsViewModel>()
    /**
     * Scoped to the activity, so the toolbar state set here is shared with the activity's other
     * screens.
     */
    private val toolbarViewModel by activityViewModels<ToolbarViewModel>()

    /**
     * As an expression-bodied when with no else branch, it compiles only while it covers every
     * PlantSettingsEvent subtype.
     */
    private fun onEvent(event: PlantSettingsEvent) =
            when(event) {
                is PlantSettingsEvent.NoPlantSelected -> {
                    showMessage(app.core.R.string.error_no_plant)
                }
                is PlantSettingsEvent.EditPlant -> {
                    // Forwards the event's action unchanged to the edit screen's factory.
                    navigateWithSlideInAnimation(PlantCreateOrEditFragment.newInstance(event.action))
                }
                is PlantSettingsEvent.PlantDevices -> {
                    navigateWithSlideInAnimation(DataSourcesFragment())
                }
                is PlantSettingsEvent.PlantNotifications -> {
                    navigateWithSlideInAnimation(PlantNotificationsFragment())
                }
                is PlantSettingsEvent.PlantUserPermissions -> {
                    navigateWithSlideInAnimation(PlantUsersFragment())
                }
                is PlantSettingsEvent.PlantAdvancedSettings -> {
                    navigateWithSlideInAnimation(PlantAdvancedSettingsFragment())
                }
            }

    private fun setupListeners() = with(binding) {
            itemDevices.setOnClickListener { plantSettingsViewModel.onDevicesClicked() }
            itemPlantData.setOnClickListener { plantSettingsViewModel.onPlantDataClicked() }
            itemMonitoring.setOnClickListener { plantSettingsViewModel.onNotificationsClicked() }
            itemShareAccess.setOnClickListener { plantSettingsViewModel.onUserPermissionsClicked() }
        }


    /**
     * onEach is an intermediate step, so nothing runs until FlowObserver collects the flow.
     */
    private fun setupObservers() {
        val flow = plantSettingsViewModel
            .plantSettingsEvent
            .onEach { event -> onEvent(event) }
        // Passes viewLifecycleOwner rather than the fragment, so observation follows the view's
        // lifetime.
        FlowObserver(viewLifecycleOwner, flow)
    }


    private fun setupToolbar() {
        toolbarViewModel.setToolbarState(ToolbarStateTitle.Plant)
    }

    /**
     * Runs after the view is inflated, which the binding used by setupListeners needs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupListeners()
        setupObservers()
    }

}
