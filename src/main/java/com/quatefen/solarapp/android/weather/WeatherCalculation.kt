package com.quatefen.solarapp.android.weather

import android.util.Log

import androidx.annotation.VisibleForTesting

import app.core.util.Utils

import com.quatefen.solarapp.android.db.entities.WeatherEntity
import com.quatefen.solarapp.android.network.WeatherApi
import com.quatefen.solarapp.android.network.model.response.weather.DailyForecast
import com.soywiz.klock.DateTime

import common.model.history.HistoryQuery
import common.repository.NetworkRepository

import logger.Logger

import org.joda.time.LocalDate

class WeatherCalculation(
    private val weatherApi: WeatherApi,
    private val networkRepository: NetworkRepository,
    private val locationKeysRepository: LocationKeysRepository
) {

    private val TAG = WeatherCalculation::class.java.simpleName

    companion object {
        private const val MAX_DAYS_BEFORE = 4
        private const val MAX_WEATHER_SLOTS = MAX_DAYS_BEFORE + 5
    }

    /**
     * Retrieve weather data from Accuweather API, estimate consumption based on sun hours and return
     * the weather data with attached calculated consumptions
     * @param address Address used to look up the weather location key
     * @param dbWeather List containing the current weather forecast
     * @return List containing the new weather forecast with the calculated consumption per day.
     * If an error occurred, `null` is returned.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun getWeather(plantId: String, address: String, dbWeather: List<WeatherEntity>): List<WeatherEntity>? {
        val weatherInfo = getWeatherInfo(address)

        // An empty forecast is treated as a failure. It is returned for a missing location key, an
        // unsuccessful response or any exception.
        if (weatherInfo.isEmpty()) {
            Logger.e(TAG, "Failed to get weather info. Stopping calculations.")
            return null
        }

        // Create new days and update current ones
        var newWeatherData = createOrUpdateDays(plantId, dbWeather, weatherInfo)

        // Consumption must be attached before estimating, because the estimate reads performance
        // from past days.
        updateConsumptionData(plantId, newWeatherData)

        estimateConsumption(newWeatherData)

        return newWeatherData
    }

    @VisibleForTesting
    internal suspend fun getWeatherInfo(address: String): List<DailyForecast> {
        Logger.d(TAG, "Getting weather info for address: $address")

        return try {
            val locationKey = locationKeysRepository.getLocationKey(address)

            if (locationKey.isNotEmpty()) {
                // When retrieval fails, an empty list is returned.
                val response = weatherApi.getWeather(locationKey).await()
                if (response.isSuccessful) {
                    // The body is assumed present on a successful response; a null body throws and
                    // is caught below, yielding an empty list.
                    return response.body()!!.forecast
                }

            } else {
                Logger.e(TAG, "Failed to get location key for address - $address")
            }
            listOf()
        } catch (ex: Exception) {
            Logger.e(ex)
            listOf()
        }
    }

    private fun getDaysToRetrieveInfo(data: List<WeatherEntity>): List<LocalDate> {
        val today = LocalDate()

        // Only past days without consumption data are fetched, capped at the most recent four, so
        // days already filled are never requested again.
        return data.filter { it.localDate.isBefore(today) }
            .filter { it.hasConsumptionData().not() }
            .takeLast(MAX_DAYS_BEFORE)
            .map { it.localDate }
    }

    private fun createOrUpdateDays(plantId: String, currentData: List<WeatherEntity>, weatherInfo: List<DailyForecast>): List<WeatherEntity> {
        val newData = ArrayList(currentData)

        weatherInfo.forEach { day ->
            // Find an existing entry for the forecast day.
            val currentDay =
                newData.firstOrNull { it.localDate == day.localDate }

            // If the day already exists, update it; otherwise add a new one.
            if (currentDay != null) {
                // Existing days keep their consumption data; only sun hours and weather type are
                // overwritten.
                currentDay.sunHours = day.hoursOfSun
                currentDay.weatherTypeId = WeatherType.mapAccuIcon(day.icon).id
            } else {
                newData.add(
                    WeatherEntity(
                        plantId = plantId,
                        date = Utils.getFormattedDate(date = day.localDate, format = "yyyy-MM-dd"),
                        sunHours = day.hoursOfSun,
                        weatherTypeId = WeatherType.mapAccuIcon(day.icon).id
                    )
                )
            }
        }

        // Keeps only the last nine entries, as the list is in insertion order: four past days plus
        // five slots. Older days at the front are dropped, so the past days must sit before newly
        // added forecast days.
        return newData.takeLast(MAX_WEATHER_SLOTS)
    }

    /**
     * Obtains the consumption in past days and associates those values
     * @param plantId Plant ID being processed
     * @param data List holding the data to be processed
     */
    @VisibleForTesting
    internal suspend fun updateConsumptionData(
        plantId: String,
        data: List<WeatherEntity>
    ) {
        getDaysToRetrieveInfo(data)
            .forEach { day ->
                val dateTime =
                    DateTime(day.toDateTimeAtStartOfDay().millis).local

                val consumptionData =
                    networkRepository.getPlantConsumption(plantId, HistoryQuery.getDay(dateTime))

                if (consumptionData != null) {
                    val weatherDay =
                        data.firstOrNull { it.localDate == day }

                    // A day missing from the data is skipped silently, and a failed fetch only
                    // logs, leaving that day to be retried on the next call.
                    weatherDay?.consumptionData = consumptionData
                } else {
                    Logger.e(TAG, "Failed to get plant consumption for weather calculation. Plant - $plantId")
                }
            }
    }

    private fun estimateConsumption(data: List<WeatherEntity>) {
        val today = LocalDate()
        val pastDays = data.filter { it.localDate.isBefore(today) }
            .filter { it.performance != null }

        // With no past day carrying performance, forward days keep whatever values they had, and
        // no average is computed.
        if (pastDays.isEmpty()) {
            Log.d(TAG, "No historical weather data. Can't do estimations.")
            return
        }

        // Get average performance
        val averagePerformance = pastDays.sumOf { it.performance!! } / pastDays.size

        // Get average consumption
        val averageConsumption = pastDays.sumOf { it.gridConsumption!! } / pastDays.size

        // From data, get only today and the days forward
        val forwardDays = data.filter { it.localDate == today || it.localDate.isAfter(today) }

        // Estimate new values
        forwardDays.forEach {
            // Performance scales linearly with forecast sun hours: 5 sun hours times an average of
            // 3.0 gives 15.0. Grid consumption is copied unchanged from the average.
            it.performance = it.sunHours * averagePerformance
            it.gridConsumption = averageConsumption
        }
    }
}
