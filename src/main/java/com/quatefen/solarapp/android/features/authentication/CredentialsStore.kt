/*
 * Persists the saved credential list and a biometrics flag in encrypted shared preferences,
 * protected by an AES256-GCM master key. If opening the encrypted store throws, the error is
 * logged and preferences stays null, so every read returns its fallback and every write is
 * skipped. Turning biometrics off also wipes the saved credentials.
 */
package com.quatefen.solarapp.android.features.authentication

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import app.core.extension.set

import logger.Logger

class CredentialsStore(context: Context) {

    companion object {
        private const val STORE_NAME = "login_store"
        private const val KEY_CREDENTIALS = "users"
        private const val KEY_BIOMETRICS_ENABLED = "biometrics_enabled"
    }

    private var preferences: SharedPreferences? = null

    init {
        val masterKey = MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        try {
            preferences = EncryptedSharedPreferences.create(
                context,
                STORE_NAME,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            Logger.e(
                tag = CredentialsStore::class.java.simpleName,
                message = "Credentials creation failed",
                throwable = e
            )
        }
    }

    var credentials: List<Credentials>
        get() {
        // A missing key reads as an empty string, so absent and empty values both give an empty
        // list without parsing.
        preferences?.getString(KEY_CREDENTIALS, "")?.let {
            return if (it.isEmpty()) {
                emptyList()
            } else {
                Credentials.fromJson(it)
            }
        }
        return emptyList()
    }
        set(value) {
        preferences?.edit()?.putString(KEY_CREDENTIALS, Credentials.toJsonString(value))?.apply()
    }

    var isBiometricsEnabled: Boolean
        get() {
        // Defaults to true when the flag was never written, but reads false when the store could
        // not be opened.
        return preferences?.getBoolean(KEY_BIOMETRICS_ENABLED, true) ?: false
    }
        set(enable) {
        // Credentials are cleared before the flag is written, so disabling biometrics leaves no
        // saved login behind.
        if (!enable) {
            credentials = emptyList()
        }
        preferences?.set(KEY_BIOMETRICS_ENABLED, enable)
    }
}
