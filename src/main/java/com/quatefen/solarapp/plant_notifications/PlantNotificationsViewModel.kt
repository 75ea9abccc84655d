/*
 * Exposes the notification list and create permission for the selected plant as state flows. On
 * construction it collects the cache's selected-plant flow on the IO dispatcher, and each plant
 * with a new id sets the create permission and loads that plant's notifications. A load sets
 * Loading, then Success with the repository list, each item's view, update and delete flags
 * overwritten from the resolver. Delete and status changes show Loading, call the repository, then
 * reload for the cache's current selection.
 */
package com.quatefen.solarapp.plant_notifications

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.core.plant.PlantsCache
import app.core.state.PermissionUiState
import app.core.state.UiState

import common.api.response.ApiResponseError
import common.model.NotificationPermissionResolver
import common.model.Plant
import common.model.notifications.PlantNotification
import common.model.notifications.request.UpdateNotificationInputMapper
import common.repository.NotificationsRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class PlantNotificationsViewModel @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
    private val plantsCache: PlantsCache,
    private val notificationPermissionResolver: NotificationPermissionResolver,
) : ViewModel() {

    private val _state =
        MutableStateFlow<UiState<List<PlantNotification>>>(UiState.Initial)
    val state: StateFlow<UiState<List<PlantNotification>>> = _state.asStateFlow()

    private val _errorEvent = MutableSharedFlow<ApiResponseError>()
    val errorEvent: SharedFlow<ApiResponseError> = _errorEvent.asSharedFlow()

    private val _permissionUiState =
        MutableStateFlow<PermissionUiState>(PermissionUiState.Initial)
    val permissionUiState: StateFlow<PermissionUiState> = _permissionUiState.asStateFlow()

    init {
        observeSelectedPlant()
    }

    private suspend fun getNotifications(plant: Plant?) {
        // A null plant or a null or empty id skips the fetch and leaves state unchanged.
        if (plant == null || plant.id.isNullOrEmpty()) return

        // Launches a separate coroutine, so the caller returns before the fetch finishes and the
        // collector can move on.
        viewModelScope.launch {
            _state.value = UiState.Loading
            // Resolved once per load and copied onto every item, so canUpdate true makes every
            // notification updatable.
            val canView = notificationPermissionResolver.canView(plant)
            val canUpdate = notificationPermissionResolver.canUpdate(plant)
            val canDelete = notificationPermissionResolver.canDelete(plant)

            _state.value = UiState.Success(
                notificationsRepository
                    .getNotifications(plantId = plant.id.toLong())
                    .map {
                        it.copy(
                            canView = canView,
                            canUpdate = canUpdate,
                            canDelete = canDelete
                        )
                    }
            )
        }
    }

    private fun getPermissions(plant: Plant) {
        _permissionUiState.value = PermissionUiState.CanCreate(
            notificationPermissionResolver.canCreate(plant)
        )
    }

    private fun observeSelectedPlant() {
        viewModelScope.launch(Dispatchers.IO) {
            plantsCache
                .selectedPlantState
                .filterNotNull()
                .distinctUntilChangedBy { it.id }
                .onEach { plant ->
                    getPermissions(plant)
                    getNotifications(plant)
                }
                .collect()
        }
    }

    fun onDeleteClicked(plantNotification: PlantNotification) {
        // Set before the IO work so the UI reacts at once; it stays Loading if no plant is
        // selected at reload.
        _state.value = UiState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            notificationsRepository.deleteNotification(
                plantId = plantNotification.plantId ?: 0,
                id = plantNotification.id.orEmpty()
            )
            // Reloads for the cache's selection, not necessarily the deleted item's plant.
            reloadNotifications()
        }
    }

    fun onStatusChanged(plantNotification: PlantNotification) {
        _state.value = UiState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            // The request is built only from the given notification, so its new status must
            // already be set.
            val input = UpdateNotificationInputMapper.map(plantNotification)
            notificationsRepository.updateNotification(input = input)
            reloadNotifications()
        }
    }

    fun reloadNotifications() {
        viewModelScope.launch(Dispatchers.IO) {
            // Read afresh on each call, so a reload follows any selection change.
            val plant = plantsCache.getSelectedPlant()
            getNotifications(plant)
        }
    }
}
