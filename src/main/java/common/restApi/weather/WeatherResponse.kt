/*
 * Serializable weather reply whose DailyForecasts array maps to forecast, empty by default.
 */
package common.restApi.weather

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WeatherResponse(
    @SerialName("DailyForecasts")
    val forecast: List<DailyForecast>? = emptyList()
)
