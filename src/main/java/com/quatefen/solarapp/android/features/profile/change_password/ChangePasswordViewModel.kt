/*
 * Validates a three-field password-change form and, once every field passes, sends the change
 * through the user repository and reports progress as one-shot UI events. Each field has its own
 * StateFlow of ValidationState, set by the change handlers as the user edits and set again by
 * onSendClicked before sending. A successful change logs the user out through the authentication
 * cache before Success is emitted.
 */
package com.quatefen.solarapp.android.features.profile.change_password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.core.event.UiEvent
import app.core.validation.ValidationState
import app.core.validation.ValidationUtils

import com.quatefen.solarapp.android.features.authentication.AuthenticationCache
import com.quatefen.solarapp.android.features.authentication.AuthenticationEvent

import common.api.response.ApiResponse
import common.repository.UserRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val authenticationCache: AuthenticationCache
) : ViewModel() {

    private val _currentPasswordState: MutableStateFlow<ValidationState> = MutableStateFlow(ValidationState.Initial)
    val currentPasswordState: StateFlow<ValidationState> = _currentPasswordState

    private val _newPasswordState: MutableStateFlow<ValidationState> = MutableStateFlow(ValidationState.Initial)
    val newPasswordState: StateFlow<ValidationState> = _newPasswordState

    private val _newPasswordConfirmState: MutableStateFlow<ValidationState> = MutableStateFlow(ValidationState.Initial)
    val newPasswordConfirmState: StateFlow<ValidationState> = _newPasswordConfirmState

    /**
     * Made with no replay or buffer: with no collector an emitted event is dropped, and with
     * collectors emit suspends until each has taken it.
     */
    private val _changePasswordEvent = MutableSharedFlow<UiEvent>()
    val changePasswordEvent: SharedFlow<UiEvent> = _changePasswordEvent

    /**
     * Revalidates with the exact values being sent, so the states match them even for fields the
     * user never edited.
     */
    fun onSendClicked(currentPassword: String, newPassword: String, newPasswordConfirm: String) {
        onCurrentPasswordChange(currentPassword)
        onNewPasswordChange(newPassword, newPasswordConfirm)
        // Called directly because onNewPasswordChange skips the confirmation when it is blank;
        // this way a blank confirmation is still validated.
        onNewPasswordConfirmChange(newPassword, newPasswordConfirm)
        // Sending goes on only when all three field states just set are Valid.
        if (listOf(currentPasswordState, newPasswordState, newPasswordConfirmState).any { it.value !is ValidationState.Valid }) return

        viewModelScope.launch {
            _changePasswordEvent.emit(UiEvent.Loading)
            when (val result = userRepository.changePassword(currentPassword, newPassword, newPasswordConfirm)) {
                is ApiResponse.Success -> {
                    // Logout is recorded first, so anything reacting to Success sees the cache
                    // already logged out.
                    authenticationCache.onAuthenticationEvent(
                        AuthenticationEvent.Logout
                    )
                    _changePasswordEvent.emit(UiEvent.Success)
                }
                is ApiResponse.Failure -> _changePasswordEvent.emit(UiEvent.Error(result.errors.firstOrNull()))
            }
        }
    }

    fun onCurrentPasswordChange(currentPassword: String?) {
        _currentPasswordState.value = ValidationUtils.validateText(currentPassword)
    }

    fun onNewPasswordChange(newPassword: String?, newPasswordConfirm: String?) {
        _newPasswordState.value = ValidationUtils.validatePassword(newPassword)
        // Typing "abc" as the new password with the confirmation still empty leaves that field's
        // state as it was, so no mismatch shows early.
        if (!newPasswordConfirm.isNullOrBlank())
            onNewPasswordConfirmChange(newPassword, newPasswordConfirm)
    }

    fun onNewPasswordConfirmChange(newPassword: String?, newPasswordConfirm: String?) {
        _newPasswordConfirmState.value = ValidationUtils.validatePasswordConfirm(newPassword, newPasswordConfirm)
    }
}
