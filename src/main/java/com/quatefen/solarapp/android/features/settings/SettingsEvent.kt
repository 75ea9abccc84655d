/*
 * One-shot signals to the settings screen; MaxResultsUpdated follows a validated save.
 */
package com.quatefen.solarapp.android.features.settings

sealed class SettingsEvent {
    object MaxResultsUpdated : SettingsEvent()
}
