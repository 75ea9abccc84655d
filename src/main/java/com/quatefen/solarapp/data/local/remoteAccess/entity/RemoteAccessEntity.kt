package com.quatefen.solarapp.data.local.remoteAccess.entity

import androidx.room.Entity
import androidx.room.Index

/**
 * The index covers the plantId and userId filter shared by all plant queries.
 */
@Entity(
    primaryKeys = ["id"],
    indices = [Index(value = ["plantId", "userId"])],
)
/**
 * protocol and authentication are stored as JSON text through RemoteAccessTypeConverters.
 */
data class RemoteAccessEntity(
    val id: Long = 0,
    val plantId: String,
    val dataSourceId: Long,
    val dataSourceName: String,
    val userId: String,
    val protocol: RemoteAccessProtocolEntity?,
    val isAuthenticationEnabled: Boolean,
    val authentication: RemoteAccessAuthenticationEntity?,
)
