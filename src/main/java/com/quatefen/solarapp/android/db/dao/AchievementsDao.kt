/*
 * Room access to the achievements table: inserts rows and reads one plant's achievements with a
 * value above zero, newest first as a list or oldest first as LiveData.
 */
package com.quatefen.solarapp.android.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quatefen.solarapp.android.db.entities.AchievementEntity

@Dao
interface AchievementsDao {
    @Query("SELECT * FROM achievements WHERE plant_id = :plantId AND value > 0 ORDER BY date DESC")
    fun getPlantAchievements(plantId: String): List<AchievementEntity>

    /**
     * REPLACE overwrites the stored row with the same id, and an id of 0 gets a generated one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(achievement: AchievementEntity)

    @Query("SELECT * FROM achievements WHERE plant_id = :plantId AND value > 0 ORDER BY date ASC")
    fun livePlantAchievements(plantId: String): LiveData<List<AchievementEntity>>
}
