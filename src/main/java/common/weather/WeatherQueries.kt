/*
 * Declares the queries over a plant's stored Weather rows. There are two reads: by plant, or by
 * plant and date. Each read comes as a Weather overload and as a mapper overload that gets the ten
 * columns one by one. There are also upsert and delete by plant. As a Transacter, it lets callers
 * group these calls in one transaction.
 */
package common.weather

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface WeatherQueries : Transacter {
  fun livePlantWeather(plantId: String): Query<Weather>

  /**
   * The mapper's parameters match Weather's constructor in order and nullability, so ::Weather
   * fits it; T : Any means the mapper cannot return null.
   */
  fun <T : Any> livePlantWeather(plantId: String, mapper: (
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
  ) -> T): Query<T>

  fun getPlantWeather(plantId: String, date: String): Query<Weather>

  fun <T : Any> getPlantWeather(
    plantId: String,
    date: String,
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
  ): Query<T>

  fun deletePlantWeather(plantId: String)

  fun upsertPlantWeather(weather: Weather)
}
