/*
 * Merges daily forecasts into a plant's list of weather days, fills recent past days with
 * consumption history and projects performance for the days that follow. getWeather drives it: the
 * country code resolves to a location key (stored copy first, otherwise requested from the client
 * and saved), forecasts are fetched and merged, then consumption is loaded before
 * estimateConsumption averages it. The Weather objects are mutated in place, so that order matters
 * and callers see the changes.
 */
package common.repository

import common.date.DateTime
import common.model.history.CalendarSelection
import common.model.history.HistoryQuery
import common.model.weather.Weather
import common.model.weather.mappers.WeatherMapper
import common.restApi.weather.DailyForecast
import common.restApi.weather.client.WeatherClient
import common.weather.WeatherLocationKey
import common.weather.WeatherLocationQueries
import common.weather.WeatherQueries

class WeatherRepository(
    private val client: WeatherClient,
    private val weatherStorage: WeatherQueries,
    private val locationKeyStorage: WeatherLocationQueries,
    private val networkRepository: NetworkRepository,
) {

    suspend fun getWeather(
        deviceId: String,
        countryCode: String,
        currentWeather: List<Weather>,
    ): List<Weather>? {
        val daily = getWeatherInfo(countryCode)
        // With no forecasts the caller's days are left untouched and null signals nothing to
        // update.
        if (daily.isEmpty()) return null
        val days = createOrUpdateDays(deviceId, currentWeather, daily)
        updateConsumptionData(deviceId, days)
        estimateConsumption(days)
        return days
    }

    /**
     * Returns current stored weather forecast for this plant
     */
    fun getPlantWeather(plantId: String, createdAt: DateTime): List<Weather> {
        // The formatted day is wrapped in % wildcards, so the query receives a pattern rather than
        // an exact date.
        return weatherStorage.getPlantWeather(
            plantId,
            "%${createdAt.formattedDateTime(DATE_FORMAT)}%"
        ).executeAsList().map { WeatherMapper.toWeather(it) }
    }

    //Stores the fetched weather into the storage
    fun upsertPlantWeather(weather: List<Weather>) {
        weather.forEach { weatherStorage.upsertPlantWeather(WeatherMapper.toEntity(it, DATE_FORMAT)) }
    }

    fun createOrUpdateDays(
        plantId: String,
        currentData: List<Weather>,
        weatherData: List<DailyForecast>,
    ): List<Weather> {
        val updatedPlants = mutableListOf<Weather>()
        // Only the list is new; the Weather objects are shared, so updating a matched day also
        // changes the caller's item.
        updatedPlants.addAll(currentData)

        // Days match on exact date equality; unmatched forecasts are appended after all existing
        // days.
        weatherData.forEach { forecast ->
            updatedPlants.find { it.date == forecast.date }?.let { day ->
                day.sunHours = forecast.hoursOfSun ?: 0.0
                day.weatherTypeId = forecast.icon
            } ?: run {
                updatedPlants.add(
                    Weather(
                        plantId = plantId,
                        date = forecast.date,
                        sunHours = forecast.hoursOfSun ?: 0.0,
                        weatherTypeId = forecast.icon
                    )
                )
            }
        }
        // Keeps the last nine in list order; for example, 7 existing days plus 5 new ones gives
        // 12, and the first 3 are dropped.
        return updatedPlants.takeLast(MAX_WEATHER_SLOTS)
    }

    suspend fun getWeatherInfo(countryCode: String): List<DailyForecast> {
        val key = getLocationKey(countryCode) ?: return emptyList()
        return client.getWeather(key).orEmpty()
    }

    suspend fun getLocationKey(countryCode: String): String? {
        // A stored key returns early, so the client is asked only when storage has none.
        locationKeyStorage.getWeatherLocationKey(countryCode).executeAsOneOrNull()?.let { return it }
        return requestLocationKey(countryCode)
    }

    private suspend fun requestLocationKey(countryCode: String): String? {
        return client.getLocationKey(countryCode)?.let {
            storeLocationKey(countryCode, it)
        }
    }

    private fun storeLocationKey(countryCode: String, it: String): String {
        locationKeyStorage.upsertWeatherLocationKey(
            WeatherLocationKey(
                key = it,
                address = countryCode
            )
        )
        return it
    }

    // Projects performance and grid consumption for today and future days from past averages
    private fun estimateConsumption(days: List<Weather>) {
        val now = DateTime.now()
        val weatherPerformance = days
            .filter { it.date < now && it.performance != null }
            .takeIf { it.isNotEmpty() } ?: return
        // Both averages are taken only over past days with a performance; for example,
        // performances 4 and 6 average to 5.
        val weatherSun = weatherPerformance.sumOf { it.performance ?: 0.0 } / weatherPerformance.size
        val weatherConsumption = weatherPerformance.sumOf { it.gridConsumption ?: 0.0 } / weatherPerformance.size
        days
            .filterNot { it.date != now && it.date <= now }
            .forEach {
                it.performance = it.sunHours * weatherSun
                it.gridConsumption = weatherConsumption
            }
    }

    private suspend fun updateConsumptionData(
        plantId: String,
        days: List<Weather>
    ) {
        getDaysToRetrieveInfo(days).forEach { day ->
            val query = HistoryQuery.getDay(
                dateTime = korlibs.time.DateTime(day.timestamp).date.dateTimeDayStart.local,
                calendarSelection = CalendarSelection.Day
            )
            val consumption =
                networkRepository.getPlantConsumption(plantId, query) ?: return
            days.find { it.date == day }?.consumptionData = consumption
        }

    }

    private fun getDaysToRetrieveInfo(days: List<Weather>): List<DateTime> {
        val now = DateTime.now()
        return days
            .filter { it.date < now && !it.hasConsumptionData }
            .takeLast(MAX_DAYS_BEFORE)
            .map { it.date }
    }

    companion object {
        private const val MAX_DAYS_BEFORE = 4
        private const val MAX_WEATHER_SLOTS = 9
        private const val DATE_FORMAT = "yyyy-MM-dd"
    }
}
