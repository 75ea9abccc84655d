/*
 * Turns a stored authentication entity into the domain model, returning null for a null entity and
 * an empty string for any missing username, password or API key.
 */
package com.quatefen.solarpp.data.domain.remoteAccess.mapper

import com.quatefen.solarapp.data.local.remoteAccess.entity.RemoteAccessAuthenticationEntity

import common.remoteAccess.model.RemoteAccessAuthentication

object RemoteAccessAuthenticationMapper {

    fun map(from: RemoteAccessAuthenticationEntity?): RemoteAccessAuthentication? {
        from ?: return null

        return RemoteAccessAuthentication(
            type = from.type,
            username = from.username ?: "",
            password = from.password ?: "",
            apiKey = from.apiKey ?: "",
        )
    }
}
