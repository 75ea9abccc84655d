/*
 * Room queries for per-plant weather rows, returned newest date first either once as a list or as
 * a Flow that emits again when the table changes.
 */
package com.quatefen.solarapp.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.quatefen.solarapp.android.db.entities.WeatherEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface WeatherDao {

    @Query("SELECT * FROM weather WHERE plantId = :plantId ORDER BY date DESC")
    fun getPlantWeather(plantId: String): List<WeatherEntity>

    @Insert
    fun insertAll(data: List<WeatherEntity>)

    @Transaction
    fun updatePlantWeather(plantId: String, data: List<WeatherEntity>) {
        // Delete and insert share one transaction, so a failed insert rolls back the delete.
        deletePlantWeather(plantId)
        insertAll(data)
    }

    @Query("SELECT * FROM weather WHERE plantId = :plantId ORDER BY date DESC")
    fun livePlantWeather(plantId: String): Flow<List<WeatherEntity>>

    @Query("DELETE FROM weather WHERE plantId = :plantId")
    fun deletePlantWeather(plantId: String)
}
