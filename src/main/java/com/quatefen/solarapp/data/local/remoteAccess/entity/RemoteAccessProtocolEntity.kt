/*
 * Connection target stored as JSON in a RemoteAccessEntity row; the port is kept as text.
 */
package com.quatefen.solarapp.data.local.remoteAccess.entity

import common.remoteAccess.model.ProtocolType

data class RemoteAccessProtocolEntity(
    val ipAddress: String? = null,
    val hostname: String? = null,
    val port: String? = null,
    val type: ProtocolType,
)
