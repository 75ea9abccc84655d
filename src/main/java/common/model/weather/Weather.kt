package common.model.weather

import common.date.DateTime
import common.model.aggregated.ConsumptionData
import crossplatform.util.UUID

/**
 * A plant's weather for one day: sun hours and weather type from the forecast, the consumption
 * split and the expected performance once computed. A new day has no id until it is stored.
 */
data class Weather(
    val id: UUID? = null,
    val plantId: String,
    val date: DateTime,
    var sunHours: Double,
    var weatherTypeId: Int,
    val pvConsumption: Double? = null,
    val batteryConsumption: Double? = null,
    var gridConsumption: Double? = null,
    var performance: Double? = null,
    val createdAt: DateTime = DateTime.now(),
    var consumptionData: ConsumptionData? = null,
) {
    val hasConsumptionData: Boolean
        get() = consumptionData != null
}
