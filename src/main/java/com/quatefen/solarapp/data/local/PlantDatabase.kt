/*
 * Declares the Room database that holds the RemoteAccessEntity table at schema version 1, and
 * registers RemoteAccessTypeConverters so the nested protocol and authentication objects can be
 * stored in columns.
 */
package com.quatefen.solarapp.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.quatefen.solarapp.data.local.remoteAccess.converters.RemoteAccessTypeConverters
import com.quatefen.solarapp.data.local.remoteAccess.dao.RemoteAccessDao
import com.quatefen.solarapp.data.local.remoteAccess.entity.RemoteAccessEntity

@Database(
    entities = [RemoteAccessEntity::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(RemoteAccessTypeConverters::class)
internal abstract class PlantDatabase : RoomDatabase() {

    companion object {
        /**
         * DatabaseModule passes this file name to Room.databaseBuilder, so changing it makes Room
         * open a different database file.
         */
        const val DATABASE_NAME = "plant_db.db"
    }

    abstract fun remoteAccessDao(): RemoteAccessDao
}
