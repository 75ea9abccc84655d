/*
 * Reads and writes the single installer_contacts row kept per user.
 */
package com.quatefen.solarapp.android.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.quatefen.solarapp.android.db.entities.InstallerContactsEntity

@Dao
interface InstallerContactsDao
{

    // Emits null while no row exists for userId.
    @Query("SELECT * FROM installer_contacts WHERE user_id = :userId")
    fun getLive(userId: String): LiveData<InstallerContactsEntity?>

    // REPLACE overwrites any row with the same user_id, and the LiveData from getLive then emits
    // the new row.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: InstallerContactsEntity)
}
