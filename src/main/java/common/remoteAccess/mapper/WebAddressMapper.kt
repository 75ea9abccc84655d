/*
 * Builds web address strings from remote-access settings: one URL from a protocol entry, or an
 * HTTP and HTTPS pair for an inverter's IP address.
 */
package common.remoteAccess.mapper

import common.liveData.model.WebInverter
import common.remoteAccess.model.ProtocolType
import common.remoteAccess.model.RemoteAccessProtocol

object WebAddressMapper {
    fun map(from: RemoteAccessProtocol): String {
        val ip = from.ipAddress.removePrefix(ProtocolType.HTTP.prefix).removePrefix(ProtocolType.HTTPS.prefix).removeSuffix("/")
        val host = from.hostname.removePrefix(ProtocolType.HTTP.prefix).removePrefix(ProtocolType.HTTPS.prefix).removeSuffix("/")

        val address:StringBuilder = StringBuilder()
        address.append(from.type.prefix)

        when(from.type) {
            ProtocolType.HTTP, ProtocolType.HTTPS -> {
                address.append(host)
            }
            ProtocolType.IP -> {
                address.append(ip)
            }
            else -> {  }
        }

        if (from.port.isNotEmpty()) address.append(":${from.port}")

        return address.toString()
    }

    fun map(from: WebInverter): List<String> {
        // Returns the HTTP address first, then the HTTPS one.
        return if (from.isKsem) {
            listOf(
                http(from.ipAddress),
                https(from.ipAddress),
            )
        } else {
            listOf(
                http(from.ipAddress),
                https(from.ipAddress),
            )
        }
    }

    private fun http(ip: String): String {
        return ProtocolType.HTTP.prefix + ip
    }

    private fun https(ip: String): String {
        return ProtocolType.HTTPS.prefix + ip
    }
}
