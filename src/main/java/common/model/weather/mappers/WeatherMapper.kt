/*
 * Maps weather records both ways between the domain Weather model and common.weather.Weather,
 * formatting dates as strings and widening the type id to Long, then reversing both.
 */
package common.model.weather.mappers

import common.date.DateTime
import common.weather.Weather

import crossplatform.util.UUID

internal object WeatherMapper {
    /**
     * A missing id gets a fresh random UUID, so repeated calls on an id-less model give different
     * ids.
     */
    fun toEntity(weather: common.model.weather.Weather, dateFormat: String): Weather {
        return Weather(
            id = weather.id?.toString() ?: UUID.randomUuid().toString(),
            plantId = weather.plantId,
            date = weather.date.formattedDate(dateFormat),
            sunHours = weather.sunHours,
            weatherTypeId = weather.weatherTypeId.toLong(),
            pvConsumption = weather.pvConsumption,
            batteryConsumption = weather.batteryConsumption,
            gridConsumption = weather.gridConsumption,
            performance = weather.performance,
            createdAt = weather.createdAt.formattedDate(dateFormat),
        )
    }

    /**
     * Dates are read by DateTime.parse without a pattern, so they round-trip only if dateFormat
     * yields text it accepts.
     */
    fun toWeather(weather: Weather): common.model.weather.Weather {
        return common.model.weather.Weather(
            id = UUID.parseUuid(weather.id),
            date = DateTime.parse(weather.date),
            plantId = weather.plantId,
            sunHours = weather.sunHours,
            batteryConsumption = weather.batteryConsumption,
            createdAt = DateTime.parse(weather.createdAt),
            gridConsumption = weather.gridConsumption,
            pvConsumption = weather.pvConsumption,
            performance = weather.performance,
            weatherTypeId = weather.weatherTypeId.toInt()
        )
    }

}
