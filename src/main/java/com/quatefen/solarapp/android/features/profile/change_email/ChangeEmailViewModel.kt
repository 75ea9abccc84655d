/*
 * Checks a new email address and its confirmation, then asks the user repository to change the
 * email and logs the user out when it succeeds. Two StateFlows hold each field's validation
 * result. A SharedFlow carries Loading, Success or Error events to the screen. Field edits call
 * the two change methods, and onSendClicked checks both fields again before starting the request
 * in viewModelScope.
 */
package com.quatefen.solarapp.android.features.profile.change_email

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
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ChangeEmailViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val authenticationCache: AuthenticationCache
) : ViewModel() {

    private val _newEmailState =
        MutableStateFlow<ValidationState>(ValidationState.Initial)
    val newEmailState: StateFlow<ValidationState> =
        _newEmailState

    private val _newEmailConfirmState =
        MutableStateFlow<ValidationState>(ValidationState.Initial)
    val newEmailConfirmState: StateFlow<ValidationState> =
        _newEmailConfirmState

    /**
     * No replay and no buffer are set, so an event sent while nothing is collecting is lost and
     * not shown to a later collector.
     */
    private val _changeEmailEvent = MutableSharedFlow<UiEvent>()
    val changeEmailEvent: SharedFlow<UiEvent> = _changeEmailEvent

    fun onSendClicked(
        newEmail: String,
        newEmailConfirm: String
    ) {
        // Both fields are validated again on send, so a field the user never edited leaves
        // Initial. Otherwise Initial would block sending.
        onNewEmailChange(newEmail, newEmailConfirm)
        onNewEmailConfirmChange(newEmail, newEmailConfirm)
        // Sending goes on only when both field states just set are Valid.
        if (newEmailState.value !is ValidationState.Valid ||
            newEmailConfirmState.value !is ValidationState.Valid
        ) return
        viewModelScope.launch {
            _changeEmailEvent.emit(UiEvent.Loading)
            when (val response = userRepository.changeEmail(email = newEmail)) {
                is ApiResponse.Success -> {
                    // The logout is passed to the authentication cache before Success is sent, so
                    // whoever handles Success sees the cache already updated.
                    authenticationCache.onAuthenticationEvent(event = AuthenticationEvent.Logout)
                    _changeEmailEvent.emit(UiEvent.Success)
                }
                is ApiResponse.Failure -> {
                    // Only the first error is passed on, and it is null when the failure's error
                    // list is empty.
                    _changeEmailEvent.emit(UiEvent.Error(error = response.errors.firstOrNull()))
                }
            }
        }
    }

    fun onNewEmailChange(newEmail: String?, newEmailConfirm: String?) {
        _newEmailState.value = ValidationUtils.validateEmail(newEmail)
        // The confirm state is checked again because whether it matches depends on newEmail. When
        // the confirm field is blank its state is left alone, so a field the user has not touched
        // stays Initial.
        if (!newEmailConfirm.isNullOrBlank()) {
            onNewEmailConfirmChange(newEmail, newEmailConfirm)
        }
    }

    fun onNewEmailConfirmChange(newEmail: String?, newEmailConfirm: String?) {
        _newEmailConfirmState.value = ValidationUtils.validateEmailConfirm(newEmail, newEmailConfirm)
    }

}
