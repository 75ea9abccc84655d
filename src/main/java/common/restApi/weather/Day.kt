/*
 * Carries the day's icon code, which DailyForecast reads and replaces with 0 when it is absent.
 */
package common.restApi.weather

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Day(
    @SerialName("Icon")
    val icon: Int,
)
