/*
 * Holds a flag that starts false and turns true once, five seconds after the view model is
 * created.
 */
package com.quatefen.solarapp.setup_wizard.screens.restart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AllowForDeviceRestartViewModel @Inject constructor() : ViewModel() {

    private val _isAllowedToConnectAgain = MutableStateFlow(false)
    val isAllowedToConnectAgain: StateFlow<Boolean> = _isAllowedToConnectAgain.asStateFlow()

    private val delayDeviceRestart = 5000L

    /**
     * The wait runs in viewModelScope, so if the view model is cleared first the flag stays false.
     */
    init {
        viewModelScope.launch {
            delay(delayDeviceRestart)
            _isAllowedToConnectAgain.value = true
        }
    }
}
