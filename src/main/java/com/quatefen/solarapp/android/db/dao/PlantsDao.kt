/*
 * Room access to the plants table: loads every stored plant in one call and bulk-inserts a list,
 * with an incoming plant replacing any row that has its id.
 */
package com.quatefen.solarapp.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quatefen.solarapp.android.db.entities.PlantEntity

@Dao
interface PlantsDao {
    @Query("SELECT * FROM plants")
    fun getAll(): List<PlantEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(plants: List<PlantEntity>)

}
