/*
 * Builds the local entity for a remote access by copying its scalar fields directly and handing
 * the nested protocol and authentication to their own mappers, each of which turns a null input
 * into null.
 */
package com.quatefen.solarapp.data.local.remoteAccess.mapper

import com.quatefen.solarapp.data.local.remoteAccess.entity.RemoteAccessEntity
import common.remoteAccess.model.RemoteAccess

object RemoteAccessEntityMapper {

    fun map(from: RemoteAccess): RemoteAccessEntity {
        return with(from) {
            RemoteAccessEntity(
                id = id,
                plantId = plantId,
                dataSourceId = dataSourceId,
                dataSourceName = dataSourceName,
                userId = userId,
                protocol = RemoteAccessProtocolEntityMapper.map(protocol),
                isAuthenticationEnabled = isAuthenticationEnabled,
                authentication = RemoteAccessAuthenticationEntityMapper.map(authentication)
            )
        }
    }

}
