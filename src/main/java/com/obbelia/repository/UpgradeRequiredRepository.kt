package com.obbelia.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's last known answer to "is an upgrade required?", kept in memory so that every screen
 * sees the same value; false until the first check.
 */
@Singleton
class UpgradeRequiredRepository @Inject constructor() {
    private val _isUpgradeRequired = MutableStateFlow(false)
    val isUpgradeRequired: StateFlow<Boolean> = _isUpgradeRequired

    fun setUpgradeRequired(isRequired: Boolean) {
        _isUpgradeRequired.value = isRequired
    }
}
