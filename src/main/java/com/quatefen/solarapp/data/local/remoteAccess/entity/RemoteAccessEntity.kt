/*
 * One stored remote-access setting for a user's plant and data source; its protocol and
 * authentication objects are kept as JSON columns through the type converters.
 */
package com.quatefen.solarapp.data.local.remoteAccess.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    indices = [Index(value = ["plantId", "userId"])],
)
data class RemoteAccessEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val plantId: String,
    val dataSourceId: Long,
    val dataSourceName: String,
    val userId: String,
    val protocol: RemoteAccessProtocolEntity?,
    val isAuthenticationEnabled: Boolean,
    val authentication: RemoteAccessAuthenticationEntity?,
)
