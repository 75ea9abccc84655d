/*
 * Stores device tokens and their authorization flags in two separate SharedPreferences files that
 * share the same key. getTokenPreferencesData reads both files using the device id as the key. It
 * returns an empty data object when the id is null or no token is stored. The setters write each
 * file independently, while clear and deleteTokenPreferencesData always act on both files
 * together.
 */
package app.core.ksem

import android.content.Context
import android.content.SharedPreferences
import app.core.extension.PreferencesExtensions
import app.core.extension.clear
import app.core.extension.get
import app.core.extension.remove
import app.core.extension.set
import app.core.shared_preferences.KsemAccessTokenPreferencesData
import app.core.shared_preferences.KsemAccessTokenPreferencesInterface

class KsemAccessTokenPreferences(context: Context):
    KsemAccessTokenPreferencesInterface {

    private val preferencesToken: SharedPreferences =
        with(PreferencesExtensions) { context.custom(KSEM_ACCESS_TOKEN_PREFERENCES) }
    private val preferencesIsAuthorized: SharedPreferences =
        with(PreferencesExtensions) { context.custom(KSEM_ACCESS_TOKEN_IS_AUTHORIZED_PREFERENCES) }

    override fun clear() {
        preferencesToken.clear()
        preferencesIsAuthorized.clear()
    }

    override fun deleteTokenPreferencesData(key: String) {
        preferencesToken.remove(key)
        preferencesIsAuthorized.remove(key)
    }

    /**
     * Example: deviceId 42 looks up key "42". A stored token with no flag yields isAuthorized
     * false, while a missing token yields a default object even if a flag exists.
     */
    override fun getTokenPreferencesData(deviceId: Long?): KsemAccessTokenPreferencesData =
        deviceId?.let { id ->
            getTokenPreference("$id").let { token ->
                if (token == null) return KsemAccessTokenPreferencesData()
                KsemAccessTokenPreferencesData(
                    deviceId = deviceId,
                    token = token,
                    isAuthorized = getIsAuthorizedPreference("$id") ?: false
                )
            }
        } ?: KsemAccessTokenPreferencesData()


    override fun setTokenPreference(key: String, value: String) {
        preferencesToken[key] = value
    }

    override fun setIsAuthorizedPreference(key: String, value: Boolean) {
        preferencesIsAuthorized[key] = value
    }

    private fun getTokenPreference(key: String): String? = preferencesToken[key]
    /**
     * Reads with a default of false, so an absent key reports not authorized.
     */
    private fun getIsAuthorizedPreference(key: String) = preferencesIsAuthorized[key, false]

    companion object {
        private const val KSEM_ACCESS_TOKEN_PREFERENCES = "ksem_access_token"
        private const val KSEM_ACCESS_TOKEN_IS_AUTHORIZED_PREFERENCES = "ksem_access_token_is_authorized"
    }
}
