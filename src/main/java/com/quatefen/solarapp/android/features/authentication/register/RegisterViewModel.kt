/*
 * Validates a registration form and submits it to the repository. Each of the six fields has its
 * own validation state flow for the screen to observe. Each change handler recomputes only its own
 * field's state through ValidationUtils. onSendClicked runs all six handlers before deciding
 * whether to call the repository. The submission's progress and outcome go out as one-shot
 * UiEvents on a shared flow: Loading first, then Success or Error depending on the ApiResponse
 * type.
 */
package com.quatefen.solarapp.android.features.authentication.register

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
import kotlinx.coroutines.launch

@HiltViewModel
class RegisterViewModel @Inject constructor(
    private val unauthorizedRepository: UnauthorizedRepository,
) : ViewModel() {
    private val _emailState: MutableStateFlow<ValidationState> =
        MutableStateFlow(ValidationState.Initial)
    val emailState: StateFlow<ValidationState> = _emailState

    private val _firstNameState: MutableStateFlow<ValidationState> =
        MutableStateFlow(ValidationState.Initial)
    val firstNameState: StateFlow<ValidationState> = _firstNameState

    private val _lastNameState: MutableStateFlow<ValidationState> =
        MutableStateFlow(ValidationState.Initial)
    val lastNameState: StateFlow<ValidationState> = _lastNameState

    private val _languageState: MutableStateFlow<ValidationState> =
        MutableStateFlow(ValidationState.Initial)
    val languageState: StateFlow<ValidationState> = _languageState

    private val _timezoneState: MutableStateFlow<ValidationState> =
        MutableStateFlow(ValidationState.Initial)
    val timezoneState: StateFlow<ValidationState> = _timezoneState

    private val _termsOfUseState: MutableStateFlow<ValidationState> =
        MutableStateFlow(ValidationState.Initial)
    val termsOfUseState: StateFlow<ValidationState> = _termsOfUseState

    /**
     * Created with no replay or extra buffer, so emit waits for active collectors and an event
     * emitted while nothing collects is lost rather than replayed later.
     */
    private val _registerEvent = MutableSharedFlow<UiEvent>()
    val registerEvent: SharedFlow<UiEvent> = _registerEvent

    fun onSendClicked(
        email: String,
        firstName: String,
        lastName: String,
        language: Language?,
        timezone: String?,
        termsOfUseAccepted: Boolean,
        marketingAccepted: Boolean,
    ) {
        // These handlers run synchronously and overwrite every state, so the check below reads
        // this click's values, and fields the user never touched get a real state instead of
        // Initial.
        onEmailChange(email)
        onFirstNameChange(firstName)
        onLastNameChange(lastName)
        onLanguageChange(language)
        onTimezoneChange(timezone)
        onTermsOfUseChange(termsOfUseAccepted)
        // Send only proceeds when all six field states just set are Valid.
        if (listOf(emailState, firstNameState, lastNameState, languageState, timezoneState, termsOfUseState).all { it.value is ValidationState.Valid }) {
            // The request runs in viewModelScope, so it is cancelled if the ViewModel is cleared
            // before the repository returns.
            viewModelScope.launch {
                _registerEvent.emit(UiEvent.Loading)
                // marketingAccepted is passed through without validation, and a null language is
                // replaced by ENGLISH.
                val result = unauthorizedRepository.register(
                    email = email,
                    firstName = firstName,
                    lastName = lastName,
                    termsOfUseAccepted = termsOfUseAccepted,
                    timezone = timezone,
                    language = language ?: Language.ENGLISH,
                    marketingOptIn = marketingAccepted,
                )
                if (result is ApiResponse.Success) {
                    val response = result.data
                    _registerEvent.emit(UiEvent.Success)
                }
                // The two checks are independent, so a result that is neither Success nor Failure
                // leaves Loading as the last event emitted.
                if (result is ApiResponse.Failure) {
                    val errors = result.errors
                    // Only the first error is forwarded; an empty error list yields Error(null).
                    _registerEvent.emit(UiEvent.Error(errors.firstOrNull()))
                }
            }
        }
    }

    /**
     * Each handler replaces its state wholesale, so the state always reflects the most recent
     * input only, with no history of earlier values.
     */
    fun onEmailChange(email: String?) {
        _emailState.value = ValidationUtils.validateEmail(email)
    }

    fun onFirstNameChange(firstName: String?) {
        _firstNameState.value = ValidationUtils.validateText(firstName)
    }

    fun onLastNameChange(lastName: String?) {
        _lastNameState.value = ValidationUtils.validateText(lastName)
    }

    fun onLanguageChange(language: Language?) {
        _languageState.value = ValidationUtils.validateNotNull(language)
    }

    fun onTimezoneChange(timezone: String?) {
        _timezoneState.value = ValidationUtils.validateNotNull(timezone)
    }

    /**
     * Terms of use have their own validator, so an unaccepted box produces a state that blocks
     * sending like any invalid text field.
     */
    fun onTermsOfUseChange(termsOfUseAccepted: Boolean) {
        _termsOfUseState.value = ValidationUtils.validateTermsOfUse(termsOfUseAccepted)
    }
}
