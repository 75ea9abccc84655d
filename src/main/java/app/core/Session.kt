/*
 * Persists login state in the SharedPreferences file named by SESSION_PREFERENCES and exposes it
 * through QuatefenSession. Each property reads or writes one key on every access, with nothing
 * held in memory. The user is stored as Gson JSON and decoded on each read. create writes email,
 * both tokens and the remember-me flag, while clear wipes every key in the file.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import app.core.extension.PreferencesExtensions
import app.core.extension.clear
import app.core.extension.log
import app.core.extension.set
import com.google.gson.Gson
import common.model.UserResponse
import common.user.QuatefenSession

class Session(appContext: Context) : QuatefenSession {
    private val preferences: SharedPreferences = with(PreferencesExtensions) { appContext.custom(SESSION_PREFERENCES) }

    companion object {
        const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_USER = "user"
        private const val KEY_EMAIL = "email"
        private const val KEY_REMEMBER_ME = "remember_me"

        const val LAST_PLANT_UPDATE = "last_plant_update"

        const val SESSION_PREFERENCES = "session"
    }

    override fun clear() {
        log("Session cleared.")
        preferences.clear()
    }

    //session
    override var accessToken: String?
        get() = preferences.getString(KEY_ACCESS_TOKEN, "") as String
        set(value) = preferences.set(KEY_ACCESS_TOKEN, value)

    override var refreshToken: String?
        get() = preferences.getString(KEY_REFRESH_TOKEN, "") as String
        set(value) = preferences.set(KEY_REFRESH_TOKEN, value)

    override var rememberMe: Boolean
        get() = preferences.getBoolean(KEY_REMEMBER_ME, false)
        set(value) = preferences.set(KEY_REMEMBER_ME, value)

    override var email: String?
        get() = preferences.getString(KEY_EMAIL, "") as String
        set(value) = preferences.set(KEY_EMAIL, value)

    override var user: UserResponse?
        get() = try {
            // A missing user key reads as an empty string, and Gson returns null for empty input,
            // so hasUser stays false until a user is saved.
            Gson().fromJson(preferences.getString(KEY_USER, "") as String, UserResponse::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        set(value) = preferences.set(KEY_USER, Gson().toJson(value))

    /**
     * Decodes the stored JSON again on each access and falls back to an empty string when no user
     * is stored.
     */
    override val userId: String get() = user?.id ?: ""

    override val hasUser: Boolean get() = user != null

    /**
     * An unset token reads back as the empty default, so this stays false until a non-empty token
     * is stored.
     */
    override fun hasActiveSession() = accessToken.isNullOrEmpty().not()

    override fun create(token: String?, refreshToken: String?, email: String?, rememberMe: Boolean) {
        this.email = email
        this.accessToken = token
        this.refreshToken = refreshToken
        this.rememberMe = rememberMe
    }

    /**
     * Reads 0 when never written, and clear also resets it because it shares the session file.
     */
    var lastPlantUpdate: Long
        get() = preferences.getLong(LAST_PLANT_UPDATE, 0L)
        set(value) = preferences.set(LAST_PLANT_UPDATE, value)
}
