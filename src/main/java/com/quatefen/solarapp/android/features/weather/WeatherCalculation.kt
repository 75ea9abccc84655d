/*
 * Builds a plant's rolling list of weather days. It fetches a daily forecast for an address,
 * merges it into the stored entities by date, fills in consumption history for recent past days
 * that lack it, then projects performance and grid consumption for today and later days.
 * getWeather runs these steps in that order. The later steps change the same entity objects the
 * merge returns, so the returned list carries every update. A failed forecast lookup stops the
 * chain and returns null.
 */
package com.quatefen.solarapp.android.features.weather

import android.util.Log
import app.core.util.DateTimeFormatter
import com.quatefen.solarapp.android.db.entities.WeatherEntity
import com.quatefen.solarapp.android.network.WeatherApi
import com.quatefen.solarapp.android.network.model.response.weather.DailyForecast
import com.soywiz.klock.DateTime
import common.model.history.CalendarSelection
import common.model.history.HistoryQuery
import common.repository.NetworkRepository
import logger.Logger
import org.joda.time.LocalDate

class WeatherCalculation(private val weatherApi: WeatherApi,
                         private val networkRepository: NetworkRepository,
                         private val locationKeysRepository: LocationKeysRepository) {

    private val TAG = this::class.java.simpleName

    companion object {
        /**
         * Caps how many past days without consumption data are fetched in one run.
         */
        private const val MAX_DAYS_BEFORE = 4
        /**
         * Caps how many entries survive the merge.
         */
        private const val MAX_WEATHER_SLOTS = 9
    }

    suspend fun getWeather(plantId: String, address: String, dbWeather: List<WeatherEntity>): List<WeatherEntity>? {
        val weatherInfo = getWeatherInfo(address)
        // The list is empty when the location key is missing, the response is not successful, or
        // an exception is thrown.
        if(weatherInfo.isEmpty()) {
            Logger.e(TAG, "Failed to get weather info. Stopping calculations.")
            return null
        }
        val updatedInfo = createOrUpdateDays(plantId, dbWeather, weatherInfo)
        updateConsumptionData(plantId, updatedInfo)
        estimateConsumption(updatedInfo)
        return updatedInfo
    }

    private suspend fun getWeatherInfo(address: String) : List<DailyForecast> {
        Logger.d(TAG, "Getting weather info for address: $address")
        try {
            val locationKey = locationKeysRepository.getLocationKey(address)
            if(locationKey.isEmpty()) {
                Logger.e(TAG, "Failed to get location key for address - $address")
                return listOf()
            }

            val weekData = weatherApi.getWeather(locationKey = locationKey).await()
            if(weekData.isSuccessful) {
                // If a successful response has no body, the resulting NullPointerException is
                // caught below and becomes an empty list.
                return weekData.body()!!.forecast
            }
        } catch (ex: Exception) {
            Logger.e(ex)
        }
        return listOf()
    }

    private fun getDaysToRetrieveInfo(info: List<WeatherEntity>) : List<LocalDate> {
        val today = LocalDate()
        // Keeps past days without consumption data, then takes the last ones in list order, so six
        // such days yield the final four.
        return info.filter { it.localDate.isBefore(today) }
            .filter { !it.hasConsumptionData() }
            .takeLast(MAX_DAYS_BEFORE)
            .map { it.localDate }
    }

    private fun createOrUpdateDays(plantId: String, currentData: List<WeatherEntity>, weatherData: List<DailyForecast>) : List<WeatherEntity> {
        val result = arrayListOf<WeatherEntity>()
        result.addAll(currentData)
        weatherData.forEach { daily ->
            val oldData = result.firstOrNull { entity ->  entity.localDate == daily.localDate }
            // A stored entity with the same date is updated in place. An unmatched forecast day is
            // appended with its date formatted as yyyy-MM-dd.
            oldData?.let {
                it.sunHours = daily.hoursOfSun
                it.weatherTypeId = WeatherType.mapAccuIcon(daily.icon).id
            } ?: run {
                result.add(WeatherEntity(
                    localDate = DateTimeFormatter.getFormattedDate(daily.localDate, "yyyy-MM-dd"),
                    plantSerialNumber = plantId,
                    sunHours = daily.hoursOfSun,
                    weatherTypeId = WeatherType.mapAccuIcon(daily.icon).id
                ))
            }
        }
        // Trimming keeps the list's tail. With stored entries first and new days appended, 7
        // stored plus 4 new drops the first 2 stored.
        return result.takeLast(MAX_WEATHER_SLOTS)
    }

    private suspend fun updateConsumptionData(plantId: String, daysToUpdate: List<WeatherEntity>) {
        getDaysToRetrieveInfo(daysToUpdate).forEach { day ->
            val selectedDay = DateTime(day.toDateTimeAtStartOfDay().millis).local
            val query = HistoryQuery.getDay(day = selectedDay, calendarSelection = CalendarSelection.Day)
            networkRepository.getPlantConsumption(plantId, query)?.let {
                val matchingDay = daysToUpdate.find { entity ->
                    entity.localDate == day
                }
                // This sets the field on the shared entity, so the caller's list sees the
                // consumption data.
                matchingDay?.consumptionData = it
            } ?: run {
                Logger.e(TAG, "Failed to get plant consumption for weather calculation. Plant - $plantId")
            }
        }
    }

    private fun estimateConsumption(data: List<WeatherEntity>) {
        val today = LocalDate()
        val historicalDays = data.filter { it.localDate.isBefore(today) && it.performance != null }
        if(historicalDays.isEmpty()) {
            Log.d(TAG, "No historical weather data. Can't do estimations.")
            return
        }
        // Averages only past days that already have performance.
        val averagePerformance = historicalDays.map { it.performance!! }.average()
        val averageGridConsumption = historicalDays.map { it.gridConsumption!! }.average()
        val estimateDays = data.filter { it.localDate == today || it.localDate.isAfter(today)  }
        estimateDays.forEach {
            // With an average performance of 2.0 and 5 sun hours, the estimate is 10.0.
            it.performance = it.sunHours * averagePerformance
            it.gridConsumption = averageGridConsumption
        }
    }
}
