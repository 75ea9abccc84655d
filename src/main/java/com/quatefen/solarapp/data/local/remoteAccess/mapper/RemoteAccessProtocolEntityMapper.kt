/*
 * Copies a domain remote-access protocol's type, IP address, hostname and port into its local
 * entity; a null protocol maps to null.
 */
package com.quatefen.solarapp.data.local.remoteAccess.mapper

import com.quatefen.solarapp.data.local.remoteAccess.entity.RemoteAccessProtocolEntity
import common.remoteAccess.model.RemoteAccessProtocol

object RemoteAccessProtocolEntityMapper {

    fun map(protocol: RemoteAccessProtocol?): RemoteAccessProtocolEntity? {
        return if (protocol == null) null
        else with(protocol) {
            RemoteAccessProtocolEntity(
                type = type,
                ipAddress = ipAddress,
                hostname = hostname,
                port = port
            )
        }
    }

}
