/*
 * Describes one remote-access setup for a data source; the defaults give a disabled, empty entry
 * with no protocol or credentials.
 */
package common.remoteAccess.model

data class RemoteAccess(
    val isEnabled: Boolean = false,
    val id: Long = 0,
    val plantId: String = "",
    val dataSourceId: Long = 0,
    val dataSourceName: String = "",
    val userId: String = "",
    val protocol: RemoteAccessProtocol? = null,
    val isAuthenticationEnabled: Boolean = false,
    val authentication: RemoteAccessAuthentication? = null,
)
