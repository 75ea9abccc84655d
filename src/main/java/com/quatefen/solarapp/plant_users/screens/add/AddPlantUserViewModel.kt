/*
 * Backs the add-user screen. It holds the validation results for the email and the role, and
 * combines them into one validation state. It also sends an add-permission request for the
 * currently selected plant. The fragment passes input in through onEmailChanged and
 * onUserRoleChanged, then calls addUser. Progress comes out on loadingState and the result as a
 * one-off UiEvent on event.
 */
package com.quatefen.solarapp.plant_users.screens.add

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.core.event.UiEvent
import app.core.plant.PlantsCache
import app.core.validation.ValidationState
import app.core.validation.ValidationUtils
import app.core.validation.toSingleState

import common.api.response.ApiResponse
import common.userPermissions.UserPermissionsRepository
import common.userPermissions.model.UserRole

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class AddPlantUserViewModel @Inject constructor(
    private val userPermissionsRepository: UserPermissionsRepository,
    private val plantsCache: PlantsCache,
) : ViewModel() {

    /**
     * With no replay and no buffer, emit waits for active collectors, and an event emitted while
     * nothing collects is lost, so the screen must be collecting before a request finishes.
     */
    private val _event = MutableSharedFlow<UiEvent>()
    val event: SharedFlow<UiEvent> = _event.asSharedFlow()

    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loadingState.asStateFlow()

    private val _emailState = MutableStateFlow<ValidationState>(ValidationState.Initial)
    val emailState: StateFlow<ValidationState> = _emailState.asStateFlow()

    private val _userRoleState = MutableStateFlow<ValidationState>(ValidationState.Initial)
    /**
     * A cold flow that is recomputed whenever either field changes. Both sources are StateFlows
     * starting at Initial, so a new collector gets a value at once. The role state has no public
     * flow of its own and is visible only through this combination.
     */
    val validationState: Flow<ValidationState> = combine(
        _emailState,
        _userRoleState
    ) { emailState, userRoleState ->
        listOf(
            emailState,
            userRoleState
        ).toSingleState()
    }

    private fun onLoadingState(value: Boolean) {
        _loadingState.value = value
    }

    /**
     * Does nothing, with no loading change and no event, when no plant is selected or role is
     * null. The email is sent as given, without consulting emailState.
     */
    fun addUser(email: String, role: UserRole?) {
        val plantId = plantsCache.getSelectedPlant()?.id
        if (plantId != null && role != null) {
            onLoadingState(true)
            viewModelScope.launch {
                val response = userPermissionsRepository.addUserPermission(
                    plantId = plantId,
                    email = email,
                    role = role
                )
                // Only the first error is passed on, and an empty error list yields
                // UiEvent.Error(null).
                if (response is ApiResponse.Failure) {
                    _event.emit(UiEvent.Error(response.errors.firstOrNull()))
                }
                if (response is ApiResponse.Success) {
                    _event.emit(UiEvent.Success)
                }
                // Reset only after the emit above returns, so loading stays true until any active
                // collectors have taken the result.
                onLoadingState(false)
            }
        }
    }

    /**
     * Null is handed to the validator unchanged, and the result feeds both emailState and
     * validationState.
     */
    fun onEmailChanged(email: String?) {
        _emailState.value = ValidationUtils.validateEmail(email)
    }

    fun onUserRoleChanged(role: UserRole?) {
        _userRoleState.value = ValidationUtils.validateNotNull(role)
    }
}
