/*
 * Credentials stored as JSON inside a RemoteAccessEntity row; only the type field is required.
 */
package com.quatefen.solarapp.data.local.remoteAccess.entity

import common.remoteAccess.model.AuthType

data class RemoteAccessAuthenticationEntity(
    val username: String? = null,
    val password: String? = null,
    val apiKey: String? = null,
    val type: AuthType,
)
