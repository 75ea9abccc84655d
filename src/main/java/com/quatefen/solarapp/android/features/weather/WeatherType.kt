/*
 * Pairs each weather category with a numeric id and a drawable icon, and turns incoming numeric
 * ids into a category, falling back to Sunny for anything unmatched.
 */
package com.quatefen.solarapp.android.features.weather

import com.quatefen.solarapp.android.R

/**
 * @property id weather type id.
 * @property icon res id.
 */
enum class WeatherType(
    val id: Int,
    val icon: Int
) {
    Sunny(1, R.drawable.ic_weather_sun),
    MostlyCloudy(2, R.drawable.ic_weather_mostly_cloudy),
    Cloudy(3, R.drawable.ic_weather_cloud),
    Dreary(4, R.drawable.ic_weather_full_cloud),
    Rain(5, R.drawable.ic_weather_rain),
    TStorm(6, R.drawable.ic_weather_storm),
    Snow(7, R.drawable.ic_weather_snow);

    companion object {
        fun fromId(id: Int): WeatherType {
            // An unknown id, such as 0 or 8, yields Sunny instead of failing.
            return values().firstOrNull { it.id == id } ?: Sunny
        }

        fun mapAccuIcon(accuIconId: Int): WeatherType {
            // Branches are tried top to bottom on disjoint ranges; for example 11 gives Dreary, 18
            // gives Rain and 16 gives TStorm, while 9, 10 and anything from 30 up fall through to
            // Sunny.
            return when {
                accuIconId == 6 -> WeatherType.MostlyCloudy
                accuIconId == 7 -> WeatherType.Cloudy
                accuIconId == 8 || accuIconId == 11 -> WeatherType.Dreary
                accuIconId in 12..14 || accuIconId == 18 -> WeatherType.Rain
                accuIconId in 15..17 -> WeatherType.TStorm
                accuIconId in 19..29 -> WeatherType.Snow
                else -> WeatherType.Sunny
            }
        }
    }
}
