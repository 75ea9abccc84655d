/*
 * Turns stored remote-access entities into domain models, handing the protocol and authentication
 * parts to their own mappers, which each return null for a missing part.
 */
package com.quatefen.solarpp.data.domain.remoteAccess.repository.mapper

import com.quatefen.solarapp.data.local.remoteAccess.entity.RemoteAccessEntity
import common.remoteAccess.model.RemoteAccess

object RemoteAccessMapper {
    fun map(from: RemoteAccessEntity?): RemoteAccess? {
        return from?.let {
            RemoteAccess(
                isEnabled = true,
                id = from.id,
                plantId = from.plantId,
                dataSourceId = from.dataSourceId,
                dataSourceName = from.dataSourceName,
                userId = from.userId,
                protocol = RemoteAccessProtocolMapper.map(from.protocol),
                isAuthenticationEnabled = from.isAuthenticationEnabled,
                authentication = RemoteAccessAuthenticationMapper.map(from.authentication)
            )
        }
    }

    fun map(from: List<RemoteAccessEntity>): List<RemoteAccess> {
        // The list holds no nulls, so the single-item map yields a model for each element and the
        // result keeps the input's size and order.
        return from.mapNotNull { map(it) }
    }
}
