/*
 * Maps each weather type to the drawable icon shown for it.
 */
package com.quatefen.solarapp.android.features.weather

import com.quatefen.solarapp.android.R

import common.model.weather.WeatherType

fun WeatherType.toResourceId(): Int {
    return when (this) {
        WeatherType.MostlyCloudy -> {
            R.drawable.ic_weather_mostly_cloudy
        }
        WeatherType.Cloudy -> {
            R.drawable.ic_weather_cloudy
        }
        WeatherType.Dreary -> {
            R.drawable.ic_weather_dreary
        }
        WeatherType.Rain -> {
            R.drawable.ic_weather_rain
        }
        WeatherType.ThunderStorms -> {
            R.drawable.ic_weather_thunder_storms
        }
        WeatherType.Snow -> {
            R.drawable.ic_weather_snow
        }
        else -> {
            // Every type not matched above, including clear ones, gets the sunny icon.
            R.drawable.ic_weather_sunny
        }
    }
}
