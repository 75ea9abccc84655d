/*
 * Keeps saved credentials and a biometrics flag in encrypted preferences, storing the list as one
 * JSON string made and parsed by Credentials. Disabling biometrics also empties the saved list.
 */
package com.quatefen.solarapp.android.user

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import app.core.extension.set

class CredentialsStore(context: Context) {

    private val preferences: SharedPreferences

    init {
        // Loads or creates the default-alias master key; preference names are then encrypted with
        // AES256-SIV and values with AES256-GCM.
        val key = MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        preferences = EncryptedSharedPreferences.create(
            context,
            STORE_NAME,
            key,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    fun getCredentials(): List<Credentials> {
        // A missing or empty string yields an empty list without calling the parser.
        val json = preferences.getString(KEY_CREDENTIALS, "") ?: return listOf()

        return if (json.isNotEmpty()) {
            Credentials.fromJson(json)
        } else {
            listOf()
        }
    }

    fun setCredentials(value: List<Credentials>) {
        // A failed serialization stores an empty string, which getCredentials reads back as an
        // empty list.
        preferences.edit().putString(KEY_CREDENTIALS, Credentials.toJsonString(value)).apply()
    }

    fun isBiometricsEnabled(): Boolean {
        // Defaults to true until a value is written.
        return preferences.getBoolean(KEY_BIOMETRICS_ENABLED, true)
    }

    fun setBiometricsEnabled(value: Boolean) {
        if (!value) {
            setCredentials(listOf())
        }
        preferences.set(KEY_BIOMETRICS_ENABLED, value)
    }

    companion object {

        private const val STORE_NAME = "login_store"

        private const val KEY_CREDENTIALS = "users"

        private const val KEY_BIOMETRICS_ENABLED = "biometrics_enabled"
    }
}
