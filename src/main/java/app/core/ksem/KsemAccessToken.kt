/*
 * Bundles a token with its user, device and name; every field defaults, and only isAuthorized can
 * change.
 */
package app.core.ksem

data class KsemAccessToken(
    val userId: String? = null,
    val deviceId: Long? = null,
    val deviceName: String? = null,
    val token: String? = null,
    var isAuthorized: Boolean = false
)
