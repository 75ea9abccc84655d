/*
 * Exposes a selected plant's users, a loading flag, one-shot UI events and the create-permission
 * state. From construction on, each change of the cached selected plant recomputes the create
 * permission and reloads that plant's users. Delete, edit and refresh also call the permissions
 * repository. Every response goes through handleUsersResponse, which clears the loading flag and,
 * on success, sets per-user update and delete rights, clears the plants repository and data
 * sources, and emits a success event; on failure it emits an error event.
 */
package app.core.plant.users

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.core.event.UiEvent
import app.core.plant.PlantsCache
import app.core.state.PermissionUiState
import common.api.response.ApiResponse
import common.model.Plant
import common.model.UserPermissionResolver
import common.model.plant.PlantUser
import common.repository.DataSources
import common.repository.PlantsRepository
import common.userPermissions.UserPermissionsRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class PlantUsersViewModel @Inject constructor(
    private val userPermissionsRepository: UserPermissionsRepository,
    private val plantsCache: PlantsCache,
    private val userPermissionResolver: UserPermissionResolver,
    private val plantsRepository: PlantsRepository,
    private val dataSources: DataSources
) : ViewModel() {

    /**
     * Starts as an empty list and becomes null only when a success response carries no data,
     * because the safe call on a null dataOrNull yields null.
     */
    private val _users = MutableStateFlow<List<PlantUser>?>(emptyList())
    val users = _users.asStateFlow()

    /**
     * Tracks only the current load so that the next loadUsers call can cancel it; delete and edit
     * coroutines are not tracked here.
     */
    private var loadUsersJob: Job? = null

    private val _loadingState = MutableStateFlow(false)
    val loadingState = _loadingState.asStateFlow()

    /**
     * Emitted with no replay, so an event sent while nothing is collecting is dropped.
     */
    private val _event = MutableSharedFlow<UiEvent>()
    val event = _event.asSharedFlow()

    private val _permissionUiState: MutableStateFlow<PermissionUiState> =
        MutableStateFlow(PermissionUiState.Initial)
    val permissionUiState = _permissionUiState.asStateFlow()

    init {
        observeSelectedPlant()
    }

    /**
     * Overwrites any earlier permission state with the result for this plant.
     */
    internal fun getPermissions(plant: Plant) {

        _permissionUiState.value =
            PermissionUiState.CanCreate(userPermissionResolver.canCreate(plant))
    }



    private suspend fun handleUsersResponse(
        response: ApiResponse<List<PlantUser>>
    ) {
        // Cleared before the branches, so the flag drops for success, failure and any other
        // response kind.
        onLoadingState(false)
        if (response is ApiResponse.Success) {
            // Users whose permissions cannot be resolved are left out of the list
            _users.value = response.dataOrNull?.mapNotNull { user ->
                try {
                    // Both rights are checked against the plant that is selected now; if none is
                    // selected, the cast throws and the catch drops that user.
                    user.copy(
                        canUpdate = userPermissionResolver.canUpdate(
                            plantsCache.getSelectedPlant() as Plant,
                            user
                        ),
                        canDelete = userPermissionResolver.canDelete(
                            plantsCache.getSelectedPlant() as Plant,
                            user
                        )
                    )
                } catch (e: Exception) {
                    null
                }
            }
            // Cleared only after a success; a failure leaves both untouched.
            plantsRepository.clear()
            dataSources.clear()
            _event.emit(UiEvent.Success)
        }
        if (response is ApiResponse.Failure) {
            // Only the first error is passed on; an empty error list gives null.
            _event.emit(UiEvent.Error(response.errors.firstOrNull()))
        }
    }
    internal fun loadUsers(plantId: String?) {
        // With no plant id, the current list and loading flag stay as they are.
        plantId ?: return
        // If plant A and then plant B are selected quickly, A's request is cancelled, so only B's
        // users reach the list.
        loadUsersJob?.cancel()
        loadUsersJob = viewModelScope.launch {
            onLoadingState(true)
            val response = userPermissionsRepository.getUsers(plantId)
            handleUsersResponse(response)
        }
    }

    private fun observeSelectedPlant() {
        viewModelScope.launch {
            plantsCache
                .selectedPlantState
                .onEach {
                    // Permissions are computed only for a non-null plant, while null still reaches
                    // loadUsers, which returns at once.
                    it?.let(::getPermissions)
                    loadUsers(
                        it?.id
                    )
                }
                .collect()
        }
    }

    private fun onLoadingState(state: Boolean) {
        _loadingState.value = state
    }

    fun deleteUser(user: PlantUser) {
        // Does nothing when no plant is selected; may run alongside a load, so whichever response
        // arrives last sets the list.
        plantsCache.getSelectedPlant()?.id?.let { plantId ->
            viewModelScope.launch {
                onLoadingState(true)
                val response = userPermissionsRepository.deleteUserPermissions(plantId, user.emailAddress)
                handleUsersResponse(response)
            }
        }
    }

    fun editUser(user: PlantUser) {
        plantsCache.getSelectedPlant()?.id?.let { plantId ->
            viewModelScope.launch {
                onLoadingState(true)
                // Sends the user's current role as the new permission.
                val response = userPermissionsRepository.changeUserPermissions(plantId, user.emailAddress, user.role)
                handleUsersResponse(response)
            }
        }
    }

    fun refreshUsers() {
        // Takes the same path as a plant change and cancels any load that is still running.
        loadUsers(plantsCache.getSelectedPlant()?.id)
    }
}
