/*
 * Events that BiometricsLogin passes to its callback: the stored credential list after a
 * successful load prompt, or the outcome of a save prompt.
 */
package com.quatefen.solarapp.android.util

import com.quatefen.solarapp.android.features.authentication.Credentials

sealed class BiometricLoginEvent {
    data class LoadedLoginCredentials(val credentials: List<Credentials>) : BiometricLoginEvent()
    object SaveSuccess : BiometricLoginEvent()
    object BiometricsLockoutOnSave : BiometricLoginEvent()
    object BiometricsDisableOnSave : BiometricLoginEvent()
    object BiometricsCancelOnSave : BiometricLoginEvent()
}
