/*
 * Converts a nullable stored protocol entity into the domain model, returning null for a null
 * entity, copying type as is and replacing a missing IP address, hostname or port with an empty
 * string.
 */
package com.quatefen.solarpp.data.domain.remoteAccess.repository.mapper

import com.quatefen.solarapp.data.local.remoteAccess.entity.RemoteAccessProtocolEntity
import common.remoteAccess.model.RemoteAccessProtocol

object RemoteAccessProtocolMapper {
    fun map(entity: RemoteAccessProtocolEntity?): RemoteAccessProtocol? {
        entity ?: return null
        return RemoteAccessProtocol(
            type = entity.type,
            ipAddress = entity.ipAddress.orEmpty(),
            hostname = entity.hostname.orEmpty(),
            port = entity.port.orEmpty(),
        )
    }
}
