/*
 * Holds username, password and API key fields together with an AuthType value.
 */
package common.remoteAccess.model

data class RemoteAccessAuthentication(
    val type: AuthType,
    val username: String,
    val password: String,
    val apiKey: String,
)
