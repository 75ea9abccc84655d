/*
 * Holds a plant's three-day weather strip as a StateFlow of WeatherData rows. getPlantWeather runs
 * on the IO dispatcher. It reads stored plant weather only when the ACCUWEATHER consent is given,
 * and passes it to the repository's getWeather. It then cuts the result to a window starting today
 * and maps each day to an icon, a weekday and energy figures before publishing it.
 */
package com.quatefen.solarapp.android.features.weather

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.core.consent.ConsentServiceManager
import app.core.consent.ConsentTemplateIdType

import com.quatefen.solarapp.android.util.Utils
import com.quatefen.solarapp.android.widget.WeatherData

import common.date.DateTime
import common.model.weather.WeatherType
import common.repository.WeatherRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WeatherViewModel @Inject constructor(
    private val weatherRepository : WeatherRepository,
    private val consentServiceManager: ConsentServiceManager
    ) : ViewModel() {

    companion object{
        private const val DATE_FORMAT = "yyyy-MM-dd"
        /**
         * Width of the published window; a shorter remainder after today publishes nothing.
         */
        private const val DAYS_SHOWING = 3
    }

    private val _weatherData = MutableStateFlow<List<WeatherData>>(listOf())
    val weatherData: StateFlow<List<WeatherData>> = _weatherData.asStateFlow()




    /**
     * Loads the stored plant weather (only with AccuWeather consent), fetches the weather via the
     * repository and publishes the days starting today. The fetched list is stored when nothing
     * was stored before.
     */
    fun getPlantWeather(
        id: String,
        address: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val currentDate = DateTime.now()
            val weatherInfo =
                if (consentServiceManager.hasConsented(ConsentTemplateIdType.ACCUWEATHER)) weatherRepository.getPlantWeather(
                    id, DateTime.now()
                ) else listOf()

            val list = weatherRepository.getWeather(id, address, weatherInfo)
            // A null or empty result returns early, leaving the previously published list
            // untouched.
            if (list.isNullOrEmpty()) {
                return@launch
            }
            //Find today date index in retrieved list
            val currentDateIndex = list.indexOfFirst {
                // Dates are compared as formatted day strings, so the time of day is ignored.
                it.date.formattedDate(DATE_FORMAT) ==
                        currentDate.formattedDate(DATE_FORMAT)
            }

            // Needs a full window. Today at index 5 of a 7-day list needs size 8, so the list is
            // cleared; a missing today (index -1) clears it too.
            val finalList = if (currentDateIndex >= 0 && list.size >= currentDateIndex + DAYS_SHOWING) {
                list.subList(
                    currentDateIndex,
                    currentDateIndex + DAYS_SHOWING
                )
                    .map {
                        val iconId =
                            WeatherType.mapFromAccuWeatherIcon(it.weatherTypeId).toResourceId()
                        // A missing performance is shown as 0, and the last flag marks whether
                        // real data was present.
                        WeatherData(
                            it.sunHours,
                            iconId,
                            Utils.getWeekDayAbbr(korlibs.time.DateTime.fromUnixMillis(it.date.timestamp).date),
                            (it.performance ?: 0.0).toFloat(),
                            (it.gridConsumption ?: 0.0).toFloat(),
                            it.performance != null
                        )
                    }
            } else {
                emptyList()
            }
            // StateFlow accepts this assignment from the IO thread.
            _weatherData.value = finalList
            if (!weatherInfo.isNullOrEmpty()) {
                return@launch
            }
            // Stores the whole fetched list, not just the three-day window.
            weatherRepository.upsertPlantWeather(weather = list)
        }
    }

}
