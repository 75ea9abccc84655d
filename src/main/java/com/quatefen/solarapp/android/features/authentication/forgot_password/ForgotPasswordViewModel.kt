/*
 * Holds the forgot-password screen's state: it validates the email and, on send, calls the
 * repository's resetPassword and reports progress as UiEvents. The validation result lives in a
 * StateFlow, so a new collector gets the latest value at once. Request outcomes go through a
 * SharedFlow with no replay, so events emitted while nothing collects are lost.
 */
package com.quatefen.solarapp.android.features.authentication.forgot_password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.event.UiEvent
import app.core.validation.ValidationState
import app.core.validation.ValidationUtils
import common.api.response.ApiResponse
import common.repository.UnauthorizedRepository
import common.user.Language
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    private val unauthorizedRepository: UnauthorizedRepository
) : ViewModel() {

    private val _emailState = MutableStateFlow<ValidationState>(ValidationState.Initial)
    val emailState: StateFlow<ValidationState> = _emailState

    private val _forgotPasswordEvent = MutableSharedFlow<UiEvent>()
    val forgotPasswordEvent: SharedFlow<UiEvent> = _forgotPasswordEvent.asSharedFlow()

    fun onSendClicked(email: String, language: Language?) {
        // Revalidates the submitted text first. A send therefore works even if no text change was
        // seen, and the result both updates the field and gates the request.
        onEmailChange(email)
        if (emailState.value !is ValidationState.Valid) return
        viewModelScope.launch {
            _forgotPasswordEvent.emit(UiEvent.Loading)
            // A null language falls back to English. The sequence is Loading, then either Success
            // or Error carrying the failure's first error, or null when its error list is empty.
            when (val response = unauthorizedRepository.resetPassword(email, language ?: Language.ENGLISH)) {
                is ApiResponse.Success -> {
                    response.data
                    _forgotPasswordEvent.emit(UiEvent.Success)
                }
                is ApiResponse.Failure -> _forgotPasswordEvent.emit(UiEvent.Error(response.errors.firstOrNull()))
            }
        }
    }

    fun onEmailChange(email: String) {
        _emailState.value = ValidationUtils.validateEmail(email)
    }
}
