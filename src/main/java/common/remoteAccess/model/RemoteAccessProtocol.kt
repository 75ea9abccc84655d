/*
 * WebAddressMapper uses ipAddress for IP entries and hostname for HTTP and HTTPS entries.
 */
package common.remoteAccess.model

data class RemoteAccessProtocol(
    val type: ProtocolType,
    val ipAddress: String = "",
    val hostname: String = "",
    val port: String = "",
)
