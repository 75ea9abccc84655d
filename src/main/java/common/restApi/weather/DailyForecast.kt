/*
 * Decodes one daily forecast entry from JSON and derives its date and icon from the raw fields.
 */
package common.restApi.weather

import common.date.DateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DailyForecast(
    @SerialName("EpochDate")
    val timestamp: Long? = 0,
    @SerialName("HoursOfSun")
    val hoursOfSun: Double? = 0.0,
    @SerialName("Day")
    val day: Day? = null
) {

    /**
     * The epoch value is multiplied by 1000 before use, and a null value gives 0.
     */
    val date: DateTime
        get() = DateTime(timestamp?.let { it * 1000L } ?: 0)
    val icon: Int
        get() = day?.icon ?: 0

}
