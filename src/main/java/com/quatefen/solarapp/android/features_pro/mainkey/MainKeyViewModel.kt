/*
 * Holds the main key for the device taken from saved state: it loads a stored key or takes a
 * scanned one into mainKeyState for the screen, and saves a typed key through the repository.
 * Results of saving and of scan parsing go out as one-shot UiEvents on event. Each action runs in
 * viewModelScope and is keyed by the session user id and the device serial number.
 */
package com.quatefen.solarapp.android.features_pro.mainkey

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.event.UiEvent
import com.quatefen.solarapp.android.features_pro.mainkey.extensions.fromSavedStateHandle
import com.quatefen.solarapp.data.local.device.Device
import common.code.MainCodeParser
import common.repository.MainKeyCodeRepository
import common.user.QuatefenSession
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MainKeyViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val session: QuatefenSession,
    private val mainKeyCodeRepository: MainKeyCodeRepository
) : ViewModel() {

    val device: Device? = fromSavedStateHandle(savedStateHandle)

    /**
     * With no replay, an event emitted while nothing collects is dropped.
     */
    private val _event: MutableSharedFlow<UiEvent> = MutableSharedFlow()
    val event: SharedFlow<UiEvent> = _event

    /**
     * Stays null until a stored or scanned key arrives.
     */
    private val _mainKeyState = MutableStateFlow<String?>(null)
    val mainKeyState: StateFlow<String?> = _mainKeyState

    fun checkForCreatedMainKey() {
        viewModelScope.launch {
            // When the repository finds no record for this user and device it returns null, and
            // the state is left as it was.
            val mainKeyCodes = mainKeyCodeRepository.getByUserIdAndSerialNumber(
                session.userId.orEmpty(),
                device?.serialNumber.toString()
            ) ?: return@launch

            _mainKeyState.emit(mainKeyCodes.mainKeyCode)
        }
    }

    /**
     * An empty key emits NotValid before any repository call, so the stored key survives;
     * otherwise the Boolean from create picks Success or Error(null).
     */
    fun saveMainKey(mainKey: String) {
        viewModelScope.launch {
            if (mainKey.isEmpty()) {
                _event.emit(UiEvent.NotValid)
                return@launch
            }

            // The user's code for this device is removed before the create, so each device keeps
            // one stored main key and the user's other devices keep theirs.
            mainKeyCodeRepository.deleteByUserIdAndSerialNumber(session.userId.orEmpty(), device?.serialNumber.toString())

            val result = mainKeyCodeRepository.create(
                session.userId.orEmpty(),
                device?.serialNumber.toString(),
                mainKey
            )

            if (result) {
                _event.emit(UiEvent.Success)
            } else {
                _event.emit(UiEvent.Error(null))
            }
        }
    }

    fun updateScannedMainKey(mainKey: String) {
        viewModelScope.launch {
            // The parser checks the scanned text together with the device serial number; a null
            // result emits NotValid and leaves the state unchanged.
            val code = MainCodeParser.parseCode(mainKey, device?.serialNumber) ?: kotlin.run {
                _event.emit(UiEvent.NotValid)
                return@launch
            }

            // Only the state changes here; nothing is stored until saveMainKey runs.
            _mainKeyState.emit(code.mainKeyCode)
        }
    }
}
