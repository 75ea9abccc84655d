/*
 * Shows the user's plant notifications in a refreshable list and lets them create, edit, delete or
 * toggle entries. User actions go to the view model or, for create and edit, to the navigator's
 * details screen. The details screen reports back whether data changed, and a true result triggers
 * a reload. onViewCreated wires the listeners first and then observes three view-model flows: list
 * state, create permission and error messages.
 */
package com.quatefen.solarapp.plant_notifications

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.core.extension.FlowObserver
import app.core.extension.addParentNavigateBack
import app.core.extension.setVisible
import app.core.extension.showMessage
import app.core.extension.visible
import app.core.extension.visibleIf
import app.core.state.PermissionUiState
import app.core.state.UiState
import app.core.viewbinding.viewBinding
import com.quatefen.solarapp.plant_notifications.databinding.FragmentPlantNotificationsBinding
import com.quatefen.solarapp.plant_notifications.navigation.PlantNotificationsNavigator
import common.model.notifications.PlantNotification
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class PlantNotificationsFragment : Hilt_PlantNotificationsFragment(R.layout.fragment_plant_notifications) {

    private val binding: FragmentPlantNotificationsBinding by viewBinding(FragmentPlantNotificationsBinding::bind)
    /**
     * Scoped to this fragment, so the same instance and its state survive configuration changes.
     */
    private val plantNotificationsViewModel: PlantNotificationsViewModel by viewModels()

    @Inject
    lateinit var navigator: PlantNotificationsNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addParentNavigateBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupObservers()
    }

    private fun setupListeners() = with(binding) {
        swipeRefreshNotifications.setOnRefreshListener {
            plantNotificationsViewModel.reloadNotifications()
        }
        // Each callback setter returns the list, so the handlers are chained. Delete passes the
        // view-model call to showDeleteDialog instead of calling it directly.
        plantNotificationsList
            .onDeleteClicked { showDeleteDialog { plantNotificationsViewModel.onDeleteClicked(it) } }
            .onEditClicked {
                // Edit passes the tapped notification, while create below passes none. Both share
                // one result handler.
                navigator.goToPlantNotificationDetails(it) { shouldReloadNotifications -> onPlantNavigationDetailsResult(shouldReloadNotifications) }
            }
            .onStatusChanged {
                plantNotificationsViewModel.onStatusChanged(it)
            }
        buttonCreateNotification.setOnClickListener {
            navigator.goToPlantNotificationDetails { shouldReloadNotifications -> onPlantNavigationDetailsResult(shouldReloadNotifications) }
        }
    }

    /**
     * A false result leaves the current list as it is, saving a network or database round trip.
     */
    private fun onPlantNavigationDetailsResult(shouldReloadNotifications: Boolean) {
        if (shouldReloadNotifications) {
            plantNotificationsViewModel.reloadNotifications()
        }
    }

    private fun setupObservers() = with(plantNotificationsViewModel) {
        // Bound to viewLifecycleOwner rather than the fragment, so each observer follows the
        // current view.
        FlowObserver(viewLifecycleOwner, state.onEach(::onStateUpdate))
        FlowObserver(viewLifecycleOwner, permissionUiState.onEach(::onPermissionUpdate))
        FlowObserver(viewLifecycleOwner, errorEvent.onEach { showMessage(it.message) })
    }

    private fun onStateUpdate(state: UiState<List<PlantNotification>>) = with(binding) {
        when (state) {
            is UiState.Loading -> {
                swipeRefreshNotifications.isRefreshing = true
            }
            is UiState.Success -> {
                // For example, an empty list hides the list and shows the empty placeholder, while
                // three items do the reverse.
                val hasNotifications = state.data.isNotEmpty()
                swipeRefreshNotifications.isRefreshing = false
                plantNotificationsList.updatePlantNotifications(state.data)
                plantNotificationsList.visibleIf { hasNotifications }
                emptyNotifications.visibleIf { !hasNotifications }
            }
            is UiState.Error -> {
                // Stops the spinner and shows the placeholder, but the list's visibility is not
                // touched here.
                swipeRefreshNotifications.isRefreshing = false
                emptyNotifications.visible()
            }
            is UiState.Initial -> {}
        }
    }

    private fun onPermissionUpdate(state: PermissionUiState) = with(binding) {
        // Any other permission state is ignored, so the button keeps its current visibility.
        if (state is PermissionUiState.CanCreate) {
            buttonCreateNotification.setVisible(state.canCreate)
        }
    }
}
