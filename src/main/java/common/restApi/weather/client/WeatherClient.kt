/*
 * Resolves a search query to a location key, which getWeather then uses to fetch the daily
 * forecast. Lookup errors are logged and return null, and missing forecast data returns an empty
 * list.
 */
package common.restApi.weather.client

import common.restApi.WeatherRestClient
import common.restApi.weather.DailyForecast
import common.restApi.weather.LocationKeyResponse
import common.restApi.weather.WeatherResponse
import io.ktor.client.request.parameter
import io.ktor.http.encodedPath
import logger.Logger

class WeatherClient(private val client: WeatherRestClient) {
    suspend fun getLocationKey(query: String?): String? {
        return try {
            // Only the first matching city's key is kept, and an empty result gives null.
            client
                .get<List<LocationKeyResponse>>("locations/v1/cities/search") {
                    // A null query sends no q parameter.
                    parameter("q", query)
                }.execute()
                .dataOrNull
                ?.firstOrNull()
                ?.key
        } catch (e: Exception) {
            Logger.e("WeatherClient", e.message.toString())
            return null
        }
    }

    suspend fun getWeather(
        locationKey: String,
        details: Boolean = true
    ): List<DailyForecast> {
        return client
            .get<WeatherResponse>("forecasts/v1/daily/5day/{locationKey}") {
                url {
                    // The key replaces the placeholder unencoded, so key 12345 gives a path ending
                    // in 5day/12345.
                    encodedPath = encodedPath.replace("{locationKey}", locationKey)
                    parameter("details", details.toString())
                }
            }.execute().dataOrNull?.forecast ?: emptyList()
    }
}
