/*
 * Declares per-device token and authorization storage; the setters and delete take the device id
 * as a String, but the reader takes a nullable Long.
 */
package app.core.shared_preferences

interface KsemAccessTokenPreferencesInterface {
    fun setTokenPreference(deviceId: String, token: String)
    fun setIsAuthorizedPreference(deviceId: String, isAuthorized: Boolean)
    fun getTokenPreferencesData(deviceId: Long?): KsemAccessTokenPreferencesData
    fun deleteTokenPreferencesData(deviceId: String)
    fun clear()
}
