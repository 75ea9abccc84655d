/*
 * Room queries on the RemoteAccessEntity table, each filtered by user and plant, or by row id.
 * Reads come either as Flows that emit again when the table changes or as one-shot suspend calls.
 * Writes insert with replace on conflict or delete by plant or by row id.
 */
package com.quatefen.solarapp.data.local.remoteAccess.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quatefen.solarapp.data.local.remoteAccess.entity.RemoteAccessEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RemoteAccessDao {
    /**
     * A null plantId binds as SQL NULL, and plantId = NULL is never true, so the list comes back
     * empty.
     */
    @Query("SELECT * FROM RemoteAccessEntity WHERE plantId = :plantId AND userId = :userId")
    fun getPlantRemoteAccess(userId: String, plantId: String?): Flow<List<RemoteAccessEntity>>

    /**
     * When several rows share user, plant and data source, only the row with the highest id is
     * emitted; null is emitted when none match.
     */
    @Query("SELECT * FROM RemoteAccessEntity WHERE plantId = :plantId AND userId = :userId AND dataSourceId = :dataSourceId ORDER BY id DESC LIMIT 1")
    fun getRemoteAccessFlow(
        userId: String,
        plantId: String?,
        dataSourceId: Long?
    ): Flow<RemoteAccessEntity?>

    /**
     * One-shot form of getRemoteAccessFlow; a null plantId or dataSourceId matches no row and
     * returns null.
     */
    @Query("SELECT * FROM RemoteAccessEntity WHERE plantId = :plantId AND userId = :userId AND dataSourceId = :dataSourceId ORDER BY id DESC LIMIT 1")
    suspend fun getRemoteAccess(
        userId: String,
        plantId: String?,
        dataSourceId: Long?
    ): RemoteAccessEntity?

    @Query("DELETE FROM RemoteAccessEntity WHERE plantId = :plantId AND userId = :userId")
    suspend fun deleteAllPlantRemoteAccess(userId: String, plantId: String)

    @Query("DELETE FROM RemoteAccessEntity WHERE id = :id")
    suspend fun deleteRemoteAccess(id: Long)

    /**
     * REPLACE removes an existing row with the same id before inserting; an entity with id 0 gets
     * a new generated id and becomes a new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteAccess(remoteAccess: RemoteAccessEntity)
}
