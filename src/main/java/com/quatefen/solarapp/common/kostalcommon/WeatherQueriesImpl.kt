/*
 * Stores and reads weather rows per plant through a SQL driver and tells open queries when the
 * table changes. The two read methods build Query objects: their execute runs a SELECT, and their
 * mapper turns each cursor row into a Weather or a caller-chosen type. Each query joins one of two
 * listener lists. Delete and upsert run a statement and then notify both lists, so any open query
 * of either kind re-runs. The mappers read columns by position from SELECT *, so their order must
 * match the table's column order.
 */
package com.quatefen.solarapp.common.kostalcommon

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import common.weather.Weather
import common.weather.WeatherQueries

internal class WeatherQueriesImpl(
    private val database: DatabaseImpl,
    private val driver: SqlDriver
) : TransacterImpl(driver), WeatherQueries {
  /**
   * Listeners for getPlantWeather queries, kept in a copy-on-write list that notifyQueries reads
   * when a write happens.
   */
  internal val getPlantWeather: MutableList<Query<*>> = copyOnWriteList()

  internal val livePlantWeather: MutableList<Query<*>> = copyOnWriteList()

  override fun getPlantWeather(plantId: String, createdAt: String): Query<Weather> = getPlantWeather(plantId, createdAt) { id, plantId_, date, sunHours, weatherTypeId, pvConsumption, batteryConsumption, gridConsumption, performance, createdAt_ ->
    Weather(id, plantId_, date, sunHours, weatherTypeId, pvConsumption, batteryConsumption, gridConsumption, performance, createdAt_)
  }

  /**
   * Columns are read by index 0–9. The non-null fields use !!, so a NULL in id, plantId, date,
   * sunHours, weatherTypeId or createdAt throws. Columns 5–8 may be null and are passed through
   * unchanged.
   */
  override fun <T : Any> getPlantWeather(
    plantId: String,
    createdAt: String,
    mapper: (
      id: String,
      plantId: String,
      date: String,
      sunHours: Double,
      weatherTypeId: Long,
      pvConsumption: Double?,
      batteryConsumption: Double?,
      gridConsumption: Double?,
      performance: Double?,
      createdAt: String
    ) -> T
  ): Query<T> = GetPlantWeatherQuery(plantId, createdAt) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getDouble(3)!!,
      cursor.getLong(4)!!,
      cursor.getDouble(5),
      cursor.getDouble(6),
      cursor.getDouble(7),
      cursor.getDouble(8),
      cursor.getString(9)!!
    )
  }

  override fun livePlantWeather(plantId: String): Query<Weather> = livePlantWeather(plantId) { id, plantId_, date, sunHours, weatherTypeId, pvConsumption, batteryConsumption, gridConsumption, performance, createdAt ->
    Weather(id, plantId_, date, sunHours, weatherTypeId, pvConsumption, batteryConsumption, gridConsumption, performance, createdAt)
  }

  /**
   * Same row mapping as getPlantWeather, but the query filters on plantId alone.
   */
  override fun <T : Any> livePlantWeather(plantId: String, mapper: (
    id: String,
    plantId: String,
    date: String,
    sunHours: Double,
    weatherTypeId: Long,
    pvConsumption: Double?,
    batteryConsumption: Double?,
    gridConsumption: Double?,
    performance: Double?,
    createdAt: String
  ) -> T): Query<T> = LivePlantWeatherQuery(plantId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getDouble(3)!!,
      cursor.getLong(4)!!,
      cursor.getDouble(5),
      cursor.getDouble(6),
      cursor.getDouble(7),
      cursor.getDouble(8),
      cursor.getString(9)!!
    )
  }

  override fun deletePlantWeather(plantId: String) {
    driver.execute(-1008634483, """DELETE FROM weather WHERE plantId = ?""", 1) {
      bindString(1, plantId)
    }
    // Notifies both lists, because removed rows can appear in results of either query.
    notifyQueries(-1008634483) { database.weatherQueries.livePlantWeather + database.weatherQueries.getPlantWeather }
  }

  override fun upsertPlantWeather(weather: Weather) {
    // With INSERT OR REPLACE, a row that conflicts with an existing key replaces it instead of
    // failing. Values bind 1-based in table column order, and null consumption or performance
    // values are stored as NULL.
    driver.execute(-1446190319, """INSERT OR REPLACE INTO weather VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""", 10) {
      bindString(1, weather.id)
      bindString(2, weather.plantId)
      bindString(3, weather.date)
      bindDouble(4, weather.sunHours)
      bindLong(5, weather.weatherTypeId)
      bindDouble(6, weather.pvConsumption)
      bindDouble(7, weather.batteryConsumption)
      bindDouble(8, weather.gridConsumption)
      bindDouble(9, weather.performance)
      bindString(10, weather.createdAt)
    }
    // Both lists are told, so live and filtered views refresh after the write.
    notifyQueries(-1446190319) { database.weatherQueries.livePlantWeather + database.weatherQueries.getPlantWeather }
  }

  private inner class GetPlantWeatherQuery<out T : Any>(
    val plantId: String,
    val createdAt: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getPlantWeather, mapper) {
    override fun execute(): SqlCursor =
        driver.executeQuery(1134194406, """SELECT * FROM weather WHERE plantId = ? AND createdAt LIKE ?""", 2) {
      bindString(1, plantId)
      bindString(2, createdAt)
    }

    override fun toString(): String = "Weather.sq:getPlantWeather"
  }

  private inner class LivePlantWeatherQuery<out T : Any>(
    val plantId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(livePlantWeather, mapper) {
    override fun execute(): SqlCursor =
        driver.executeQuery(-432160370, """SELECT * FROM weather WHERE plantId = ?""", 1) {
      bindString(1, plantId)
    }

    override fun toString(): String = "Weather.sq:livePlantWeather"
  }
}
