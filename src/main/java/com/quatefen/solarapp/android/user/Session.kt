/*
 * Implements QuatefenSession on preferences opened under the name session, keeping email, tokens,
 * the remember-me flag and the user object as separate entries. create writes the four login
 * values, clear wipes every entry, and hasActiveSession reports true only when email, access token
 * and refresh token are all non-empty. The user is stored as Gson JSON and parsed again on every
 * read, so getHasUser and getUserId each reparse it.
 */
package com.quatefen.solarapp.android.user

import android.content.SharedPreferences

import app.core.extension.PreferencesExtensions
import app.core.extension.clear
import app.core.extension.log
import app.core.extension.set

import com.google.gson.Gson
import com.quatefen.solarapp.android.App

import common.model.UserResponse
import common.user.QuatefenSession

class Session(private val app: App): QuatefenSession {

    private val TAG: String = Session::class.java.simpleName

    private val SESSION_PREFERENCES = "session"
    private val KEY_EMAIL = "email"
    private val KEY_ACCESS_TOKEN = "access_token"
    private val KEY_REFRESH_TOKEN = "refresh_token"
    private val KEY_REMEMBER_ME = "remember_me"
    private val KEY_IS_PRO_MODE = "is_pro_mode"
    private val KEY_USER = "user"

    private val preferences: SharedPreferences = PreferencesExtensions.custom(app, SESSION_PREFERENCES)

    override fun hasActiveSession() =
        getEmail().isNotEmpty() && this.getAccessToken().isNotEmpty() && this.getRefreshToken().isNotEmpty()

    override fun create(email: String, accessToken: String, refreshToken: String, rememberMe: Boolean) {
        setEmail(email)
        setAccessToken(accessToken)
        setRefreshToken(refreshToken)
        setRememberMe(rememberMe)
    }

    override fun clear() {
        log(this, "Session cleared.")
        preferences.clear()
    }

    override fun getEmail(): String {
        // The empty default turns a missing key into an empty string, which hasActiveSession
        // treats as absent.
        return this.preferences.getString(KEY_EMAIL, "")!!
    }

    override fun setEmail(value: String) {
        preferences.set(KEY_EMAIL, value)
    }

    override fun getAccessToken(): String {
        return this.preferences.getString(KEY_ACCESS_TOKEN, "")!!
    }

    override fun setAccessToken(value: String) {
        preferences.set(KEY_ACCESS_TOKEN, value)
    }

    override fun getRefreshToken(): String {
        return this.preferences.getString(KEY_REFRESH_TOKEN, "")!!
    }

    override fun setRefreshToken(value: String) {
        preferences.set(KEY_REFRESH_TOKEN, value)
    }

    override fun getRememberMe(): Boolean {
        return this.preferences.getBoolean(KEY_REMEMBER_ME, false)
    }

    override fun setRememberMe(value: Boolean) {
        preferences.set(KEY_REMEMBER_ME, value)
    }

    override fun getUser(): UserResponse? {
        // With no stored user the string is empty, and Gson returns null for empty input, so the
        // result is null.
        val json = this.preferences.getString(KEY_USER, "")!!
        try {
            return Gson().fromJson(json, UserResponse::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    override fun setUser(value: UserResponse?) {
        // Passing null stores the JSON text null, which reads back as null.
        preferences.set(KEY_USER, Gson().toJson(value))
    }

    override fun getHasUser(): Boolean {
        return getUser() != null
    }

    override fun getUserId(): String {
        // Empty string when no user is stored or parsing fails.
        return getUser()?.id ?: ""
    }
}
