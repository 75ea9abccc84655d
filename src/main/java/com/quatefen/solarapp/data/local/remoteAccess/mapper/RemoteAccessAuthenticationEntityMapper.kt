/*
 * Copies a domain remote-access authentication into its local entity field by field, turning a
 * null input into null.
 */
package com.quatefen.solarapp.data.local.remoteAccess.mapper

import com.quatefen.solarapp.data.local.remoteAccess.entity.RemoteAccessAuthenticationEntity
import common.remoteAccess.model.RemoteAccessAuthentication

object RemoteAccessAuthenticationEntityMapper {

    fun map(authentication: RemoteAccessAuthentication?): RemoteAccessAuthenticationEntity? {
        // A remote access without authentication therefore gets a null authentication entity
        // rather than an empty one.
        return if (authentication == null) null
        else with(authentication) {
            RemoteAccessAuthenticationEntity(
                type = type,
                username = username,
                password = password,
                apiKey = apiKey
            )
        }
    }

}
