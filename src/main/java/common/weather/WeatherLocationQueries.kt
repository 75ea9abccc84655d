/*
 * Declares the location-key queries: upsert a key-address pair, delete it by address, and look up
 * the key string for an address.
 */
package common.weather

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface WeatherLocationQueries : Transacter {
  fun upsertWeatherLocationKey(weatherLocationKey: WeatherLocationKey)

  fun deleteWeatherLocationKey(address: String)

  fun getWeatherLocationKey(address: String): Query<String>
}
