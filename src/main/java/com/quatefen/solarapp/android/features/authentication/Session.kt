/*
 * Keeps the signed-in user's session in a dedicated SharedPreferences file, where each property
 * reads and writes its own key and the object holds no copy of the values. create writes the
 * email, both tokens and the remember-me flag, and clear empties the file. A session counts as
 * active only when the email and both tokens are non-empty. The user object is stored as Gson JSON
 * and parsed again on every read.
 */
package com.quatefen.solarapp.android.features.authentication

import android.content.Context
import android.content.SharedPreferences
import app.core.extension.PreferencesExtensions
import app.core.extension.clear
import app.core.extension.log
import app.core.extension.set
import com.google.gson.Gson
import common.model.UserResponse
import common.user.QuatefenSession

/**
 * Session state stored locally in shared preferences.
 */
class Session(appContext: Context) : QuatefenSession {

    /// Stores session data
    private val preferences: SharedPreferences = PreferencesExtensions.custom(appContext, SESSION_PREFERENCES)

    // True if the user has an active session
    override fun hasActiveSession(): Boolean =
        email.isNotEmpty() && accessToken.isNotEmpty() && refreshToken.isNotEmpty()

    // Store user login response data
    override fun create(email: String, accessToken: String, refreshToken: String, rememberMe: Boolean) {
        this.email = email
        this.accessToken = accessToken
        this.refreshToken = refreshToken
        this.rememberMe = rememberMe
    }

    // Clear the current session
    override fun clear() {
        log(this, "Session cleared.")
        preferences.clear()
    }

    override var email: String
        get() = preferences.getString(KEY_EMAIL, "")!!
        set(value) = preferences.set(KEY_EMAIL, value)

    override var accessToken: String
        get() = preferences.getString(KEY_ACCESS_TOKEN, "")!!
        set(value) = preferences.set(KEY_ACCESS_TOKEN, value)

    override var refreshToken: String
        get() = preferences.getString(KEY_REFRESH_TOKEN, "")!!
        set(value) = preferences.set(KEY_REFRESH_TOKEN, value)

    override var rememberMe: Boolean
        get() = preferences.getBoolean(KEY_REMEMBER_ME, false)
        set(value) = preferences.set(KEY_REMEMBER_ME, value)

    /// User stored in preferences as JSON
    override var user: UserResponse?
        get() {
            // A missing key yields an empty string, which Gson parses to null, so hasUser stays
            // false until a user is stored.
            val data = preferences.getString(KEY_USER, "")!!
            // Malformed JSON is printed and reported as no user rather than thrown.
            return try {
                Gson().fromJson(data, UserResponse::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        set(value) = preferences.set(KEY_USER, Gson().toJson(value))

    override val hasUser: Boolean
        get() = user != null

    /**
     * Empty string when no user is stored or the stored user has no id.
     */
    override val userId: String
        get() = user?.id ?: ""

    companion object {

        /**
         * Name of the preferences file; these names must stay unchanged for stored sessions to be
         * read back.
         */
        private const val SESSION_PREFERENCES = "session"
        private const val KEY_EMAIL = "email"
        private const val KEY_USER = "user"
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_REMEMBER_ME = "remember_me"
    }
}
