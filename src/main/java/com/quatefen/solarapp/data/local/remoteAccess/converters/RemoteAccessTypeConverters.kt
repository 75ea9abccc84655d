/*
 * Converts the nested protocol and authentication entities to JSON strings for Room columns and
 * back, using the injected Gson. Room calls the from* methods when writing a row and the to*
 * methods when reading it. The class is annotated as provided, so Room uses the instance
 * registered in DatabaseModule instead of creating one itself.
 */
package com.quatefen.solarapp.data.local.remoteAccess.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import javax.inject.Inject
import com.quatefen.solarapp.data.local.remoteAccess.entity.RemoteAccessAuthenticationEntity
import com.quatefen.solarapp.data.local.remoteAccess.entity.RemoteAccessProtocolEntity

@ProvidedTypeConverter
internal class RemoteAccessTypeConverters @Inject constructor(
    private val gson: Gson,
) {
    @TypeConverter
    fun fromRemoteAccessAuthentication(
        entity: RemoteAccessAuthenticationEntity?
    ): String {
        // Gson turns a null entity into the JSON text null rather than a SQL NULL, so after a
        // write the column holds text.
        return gson.toJson(entity)
    }

    @TypeConverter
    fun fromRemoteAccessProtocol(
        entity: RemoteAccessProtocolEntity?
    ): String {
        return gson.toJson(entity)
    }

    @TypeConverter
    fun toRemoteAccessAuthentication(
        value: String?
    ): RemoteAccessAuthenticationEntity? {
        // Gson returns null for a null string and for the JSON text null, so a null entity
        // round-trips as null.
        return gson.fromJson(value, RemoteAccessAuthenticationEntity::class.java)
    }

    @TypeConverter
    fun toRemoteAccessProtocol(
        value: String?
    ): RemoteAccessProtocolEntity? {
        return gson.fromJson(value, RemoteAccessProtocolEntity::class.java)
    }
}
