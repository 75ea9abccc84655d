/*
 * Holds one device's stored token state, which defaults to no id, no token and not authorized.
 */
package app.core.shared_preferences

data class KsemAccessTokenPreferencesData(
    val deviceId: Long? = null,
    val token: String? = null,
    val isAuthorized: Boolean = false,
)
