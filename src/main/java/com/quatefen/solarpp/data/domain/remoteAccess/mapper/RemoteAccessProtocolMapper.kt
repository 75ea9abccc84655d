/*
 * Turns a stored protocol entity into the domain model. A null entity yields null, and a missing
 * IP address, hostname or port becomes an empty string, so port stays text.
 */
package com.quatefen.solarpp.data.domain.remoteAccess.mapper

import com.quatefen.solarapp.data.local.remoteAccess.entity.RemoteAccessProtocolEntity

import common.remoteAccess.model.RemoteAccessProtocol

object RemoteAccessProtocolMapper {

    fun map(from: RemoteAccessProtocolEntity?): RemoteAccessProtocol? {
        from ?: return null

        return RemoteAccessProtocol(
            type = from.type,
            ipAddress = from.ipAddress ?: "",
            hostname = from.hostname ?: "",
            port = from.port ?: "",
        )
    }
}
