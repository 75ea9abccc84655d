/*
 * Holds the selected plant's user list as observable state, reloading it when the cache's selected
 * plant changes or refreshUsers is called. Loads, deletes and edits each raise the loading flag,
 * call the permissions repository and pass the answer to handleUsersResponse, which updates the
 * list or emits an error, then lowers the flag.
 */
package com.quatefen.solarapp.plant_users.screens.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.core.event.UiEvent
import app.core.plant.PlantsCache

import com.quatefen.solarapp.plant_users.model.PlantUserItem
import com.quatefen.solarapp.plant_users.model.PlantUserItemMapper

import common.api.response.ApiResponse
import common.model.plant.PlantUser
import common.userPermissions.UserPermissionsRepository

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PlantUsersViewModel @Inject constructor(
    private val userPermissionsRepository: UserPermissionsRepository,
    private val plantsCache: PlantsCache
) : ViewModel() {

    private val _users = MutableStateFlow<List<PlantUserItem>>(emptyList())
    val users: StateFlow<List<PlantUserItem>> = _users.asStateFlow()

    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loadingState.asStateFlow()

    /**
     * With no replay, an error emitted while nothing collects is lost.
     */
    private val _event = MutableSharedFlow<UiEvent>()
    val event: SharedFlow<UiEvent> = _event.asSharedFlow()

    /**
     * A new load cancels the one in flight; deletes and edits are not tracked here and are never
     * cancelled.
     */
    private var loadUsersJob: Job? = null

    init {
        observeSelectedPlant()
    }

    private fun observeSelectedPlant() {
        viewModelScope.launch {
            plantsCache.selectedPlantState
                .onEach { plant ->
                    plant?.let {
                        // A null selected plant is skipped, so the list keeps its last contents.
                        loadUsers(it.id)
                    }
                }.collect()
        }
    }

    private fun loadUsers(plantId: String?) {
        // A null id does nothing and leaves any running load alone.
        plantId ?: return
        loadUsersJob?.cancel()
        loadUsersJob = viewModelScope.launch {
            onLoadingState(true)
            val response = userPermissionsRepository.getUsers(plantId)
            handleUsersResponse(response)
        }
    }

    fun refreshUsers() {
        loadUsers(plantsCache.selectedPlant?.id)
    }

    fun deleteUser(user: PlantUser) {
        val plantId = plantsCache.selectedPlant?.id ?: return
        viewModelScope.launch {
            onLoadingState(true)
            val response = userPermissionsRepository.deleteUserPermissions(plantId, user.id)
            handleUsersResponse(response)
        }
    }

    fun editUser(user: PlantUser) {
        val plantId = plantsCache.selectedPlant?.id ?: return
        viewModelScope.launch {
            onLoadingState(true)
            // Sends the role already on the passed user, so that user must carry the wanted role.
            val response =
                userPermissionsRepository.changeUserPermissions(
                    plantId = plantId,
                    userId = user.id,
                    role = user.role
                )
            handleUsersResponse(response)
        }
    }

    private fun onLoadingState(isLoading: Boolean) {
        _loadingState.value = isLoading
    }

    /**
     * Load, delete and edit all answer with a full user list, so each success replaces the whole
     * list.
     */
    private suspend fun handleUsersResponse(response: ApiResponse<List<PlantUser>>) {
        when(response) {
            is ApiResponse.Success -> {
                _users.value = PlantUserItemMapper.map(response.data)
            }
            is ApiResponse.Failure -> {
                // Only the first error is forwarded, null if there is none; the list is left
                // unchanged.
                _event.emit(UiEvent.Error(response.errors.firstOrNull()))
            }
        }

        // Runs after both branches, so the loading flag clears on success and on failure.
        onLoadingState(false)
    }
}
