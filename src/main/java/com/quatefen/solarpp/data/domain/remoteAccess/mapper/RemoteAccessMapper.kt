/*
 * Turns stored remote access entities into RemoteAccess domain objects. The nested protocol and
 * authentication parts go through their own mappers, which return null when the entity part is
 * null.
 */
package com.quatefen.solarpp.data.domain.remoteAccess.mapper

import com.quatefen.solarapp.data.local.remoteAccess.entity.RemoteAccessEntity

import common.remoteAccess.model.RemoteAccess

object RemoteAccessMapper {

    fun map(from: RemoteAccessEntity?): RemoteAccess? {
        from ?: return null

        // isOwner is set to true for every mapped entry and is not read from the entity.
        return RemoteAccess(
            isOwner = true,
            id = from.id,
            plantId = from.plantId,
            dataSourceId = from.dataSourceId,
            dataSourceName = from.dataSourceName,
            userId = from.userId,
            protocol = RemoteAccessProtocolMapper.map(from = from.protocol),
            isAuthenticationEnabled = from.isAuthenticationEnabled,
            authenticationMethod = RemoteAccessAuthenticationMapper.map(from = from.authentication),
        )
    }

    /**
     * Null results are dropped, so the output is never longer than the input; an empty list gives
     * an empty list.
     */
    fun map(from: List<RemoteAccessEntity>): List<RemoteAccess> = from.mapNotNull { map(from = it) }
}
