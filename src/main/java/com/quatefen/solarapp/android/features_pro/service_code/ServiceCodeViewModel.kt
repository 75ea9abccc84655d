/*
 * Saves a service code for the current user, then uses it with the device's address, serial number
 * and main key to open a session on the inverter, send the user's option codes and fetch
 * authenticated web view data. saveServiceCode drives this flow: it creates the code in the
 * repository and publishes it in serviceCodeState before calling getOptionCodesResponse, which
 * reads that state when building the connection. Outcomes reach the UI as UiEvent emissions on
 * event, and in development mode a step-by-step text trace is emitted on log.
 * checkForCreatedServiceCode puts the last stored code back into the state.
 */
package com.quatefen.solarapp.android.features_pro.service_code

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppSettings
import app.core.Session
import app.core.event.UiEvent
import com.quatefen.solarapp.android.features_pro.service_code.extensions.fromSavedStateHandle
import com.quatefen.solarapp.data.local.device.Device
import common.api.SchemeType
import common.plenticore.PlenticoreConnection
import common.plenticore.StateError
import common.plenticore.StateNeedsRestart
import common.repository.ServiceCodeRepository
import common.repository.UnlockCodeRepository
import common.user.QuatefenSession
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logger.Logger

@HiltViewModel
class ServiceCodeViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val session: QuatefenSession,
    private val unlockCodeRepository: UnlockCodeRepository,
    private val appSettings: AppSettings,
    private val serviceCodeRepository: ServiceCodeRepository
) : ViewModel() {

    val device = fromSavedStateHandle(savedStateHandle)

    /**
     * Has no replay, so an event emitted while nothing collects is dropped.
     */
    private val _event = MutableSharedFlow<UiEvent>()
    val event: SharedFlow<UiEvent> = _event

    /**
     * An empty string means no service code is known yet; getOptionCodesResponse passes the
     * current value to PlenticoreConnection.
     */
    private val _serviceCodeState = MutableStateFlow("")
    val serviceCodeState: StateFlow<String> = _serviceCodeState

    private val _log = MutableSharedFlow<String>()
    val log = _log.asSharedFlow()

    fun checkForCreatedServiceCode() {
        viewModelScope.launch {
            // A null user id is queried as an empty string.
            val allServiceCodesForUserId = serviceCodeRepository.getByUserId(session.userId.orEmpty())
            if (allServiceCodesForUserId.isNullOrEmpty()) return@launch
            // A null or empty result has already returned, leaving the state unchanged; otherwise
            // the last entry of the list wins.
            val serviceCode = allServiceCodesForUserId.last()
            _serviceCodeState.emit(serviceCode.code.orEmpty())
        }
    }

    /**
     * Returns null when any step throws; returns early without web view data when sending option
     * codes reports StateNeedsRestart.
     */
    private suspend fun getOptionCodesResponse(device: Device?): OptionCodesResponse? {
        return try {
            val log = javaClass.simpleName
            // With a null device, the host ends in the text "null", and the serial number and main
            // key below also become "null" through toString.
            val host = "${SchemeType.HTTP.value}://${device?.address}"

            Logger.d(log, "host $host")
            Logger.d(log, "serialNumber ${device?.serialNumber}")
            // The main key is masked in logs, so only its presence shows.
            Logger.d(log, "mainKey ${device?.mainKey?.let { "***" }}")

            val plenticoreConnection = PlenticoreConnection(
                host,
                device?.serialNumber.toString(),
                device?.mainKey.toString(),
                _serviceCodeState.value.toString()
            )

            val sessionCreated = plenticoreConnection.createSession()

            Logger.d(log, "sessionCreated $sessionCreated")

            var logString = "is session created: $sessionCreated\n"

            // The cast throws if the session is not a Session; the catch below then turns that
            // into a null result.
            val optionCodes = unlockCodeRepository.getByUserIdAndSerialNumberIncludingType(
                (session as Session).userId,
                device?.serialNumber.toString()
            )

            Logger.d(log, "optionCodes $optionCodes")

            logString += "option codes: $optionCodes\n"

            // In development mode, waits one second before the option codes are sent.
            if (appSettings.isDevelopmentModeEnabled) delay(1000)

            // With no option codes, nothing is sent and settingsState stays null, which
            // saveServiceCode treats like any non-error state.
            val settingsState = if (optionCodes.isNullOrEmpty()) null
            else {
                plenticoreConnection.sendOptionCodesAndWait(optionCodes).also {
                    Logger.d(log, "settingsState $it")
                    logString += "option codes send state: $it\n"
                }
            }

            if (settingsState is StateNeedsRestart) return OptionCodesResponse(
                settingsState = settingsState
            )

            // First supported locale of the device language, otherwise "en-gb"
            val currentDeviceLocale = Locale.getDefault().toLanguageTag()
            // Matching is by substring and case-sensitive: a default tag "en-GB" picks the first
            // allowed locale containing "en-GB-", and with no match "en-gb" is used.
            val locale = PlenticoreConnection.allowedLocales.find { it.contains("$currentDeviceLocale-") } ?: "en-gb"

            Logger.d(log, "locale $locale")

            logString += "locale: $locale\n"

            val authenticatedWebviewData = plenticoreConnection.getWebViewData(locale)

            logString += "authenticated web view data: $authenticatedWebviewData\n"

            // The collected trace is emitted only in development mode; normal builds keep just the
            // Logger output.
            if (appSettings.isDevelopmentModeEnabled) _log.emit(logString)

            Logger.d(log, "serialNumber ${device?.serialNumber}")
            Logger.d(log, "mainKey ${device?.mainKey?.let { "***" }}")
            Logger.d(log, "serviceCode ***")
            Logger.d(log, "optionCodes $optionCodes")
            Logger.d(log, "sessionCreated $sessionCreated")
            Logger.d(log, "authenticatedWebviewData ${authenticatedWebviewData?.let { "***" }}")

            OptionCodesResponse(
                authenticatedWebviewData = authenticatedWebviewData,
                settingsState = settingsState
            )
        } catch (exception: Exception) {
            // Errors from the session, repository or web view calls end here, so the caller sees
            // null.
            Logger.e(exception)
            null
        }
    }

    fun saveServiceCode(serviceCode: String) {
        viewModelScope.launch {
            // Loading is emitted first, so every path below starts from a loading UI.
            _event.emit(UiEvent.Loading)

            // An empty code skips the repository and the device entirely.
            if (serviceCode.isEmpty()) _event.emit(UiEvent.NotValid)
            else {
                val isServiceCodeCreated = serviceCodeRepository.create(
                    session.userId.orEmpty(),
                    serviceCode
                )

                Logger.d(javaClass.simpleName, "isServiceCodeCreated $isServiceCodeCreated")

                // The state must hold the new code before getOptionCodesResponse runs, because the
                // connection is built from it.
                if (isServiceCodeCreated) _serviceCodeState.emit(serviceCode)
                else {
                    _event.emit(UiEvent.Error(null))
                    return@launch
                }

                val optionCodesResponse = getOptionCodesResponse(device)
                val log = javaClass.simpleName
                Logger.d(log, "optionCodesResponse $optionCodesResponse")
                Logger.d(
                    log,
                    "optionCodesResponse?.settingsState ${optionCodesResponse?.settingsState}"
                )

                // A device needing a restart is reported as OptionCodesException, ahead of any web
                // view data.
                if (optionCodesResponse?.settingsState is StateNeedsRestart) {
                    _event.emit(UiEvent.Exception(OptionCodesException()))
                    return@launch
                }
                // Web view data is delivered only when both the URL and the JavaScript snippet are
                // non-empty.
                if (
                    optionCodesResponse != null &&
                    !optionCodesResponse.authenticatedWebviewData?.url.isNullOrEmpty() &&
                    !optionCodesResponse.authenticatedWebviewData?.jsSnippet.isNullOrEmpty()
                ) {
                    _event.emit(UiEvent.Data(data = optionCodesResponse.authenticatedWebviewData))
                    return@launch
                }
                // Any other outcome is an OptionCodesResponseException carrying the StateError
                // message, or an empty message when the response was null or held no error.
                val optionCodesResponseException = if (optionCodesResponse?.settingsState is StateError)
                    optionCodesResponse.settingsState.errorMessage
                else ""
                _event.emit(UiEvent.Exception(OptionCodesResponseException(optionCodesResponseException.toString())))
            }
        }
    }

}
