/*
 * Converts a nullable stored authentication entity into the domain model, returning null for a
 * null entity, copying type as is and turning a missing username, password or API key into an
 * empty string.
 */
package com.quatefen.solarpp.data.domain.remoteAccess.repository.mapper

import com.quatefen.solarapp.data.local.remoteAccess.entity.RemoteAccessAuthenticationEntity
import common.remoteAccess.model.RemoteAccessAuthentication

object RemoteAccessAuthenticationMapper {
    fun map(entity: RemoteAccessAuthenticationEntity?): RemoteAccessAuthentication? {
        entity ?: return null
        return RemoteAccessAuthentication(
            type = entity.type,
            username = entity.username.orEmpty(),
            password = entity.password.orEmpty(),
            apiKey = entity.apiKey.orEmpty(),
        )
    }
}
