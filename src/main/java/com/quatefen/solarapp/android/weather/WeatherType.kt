/*
 * Defines the weather categories, each with a stable numeric id and a drawable icon, and two ways
 * to look one up: from a provider icon code or from a stored id.
 */
package com.quatefen.solarapp.android.weather

import androidx.annotation.DrawableRes

import com.quatefen.solarapp.android.R

enum class WeatherType(val id: Int, @DrawableRes val icon: Int) {
    
    Sunny(1, R.drawable.ic_weather_sun),
    MostlyCloudy(2, R.drawable.ic_weather_mostly_cloudy),
    Cloudy(3, R.drawable.ic_weather_cloud),
    Dreary(4, R.drawable.ic_weather_full_cloud),
    Rain(5, R.drawable.ic_weather_rain),
    TStorm(6, R.drawable.ic_weather_storm),
    Snow(7, R.drawable.ic_weather_snow);

    companion object {

        // Groups AccuWeather icon ids into weather types; unmatched ids fall back to Sunny
        fun mapAccuIcon(accuIconId: Int): WeatherType {
            return when {
                
                accuIconId == 6 -> MostlyCloudy
                
                accuIconId == 7 -> Cloudy
                
                // Codes 9 and 10 match no branch and fall to Sunny, as do 1 to 5 and anything
                // above 29.
                accuIconId in listOf(8, 11) -> Dreary
                
                // Code 18 counts as Rain even though it lies between the storm range and the snow
                // range.
                accuIconId in 12..14 || accuIconId == 18 -> Rain
                
                accuIconId in 15..17 -> TStorm
                
                accuIconId in 19..29 -> Snow
                
                else -> Sunny
            }
        }

        fun fromId(id: Int): WeatherType {
            // An unknown id, such as 0 or 8, gives Sunny instead of throwing; the valid ids are 1
            // to 7.
            return values().firstOrNull { it.id == id } ?: Sunny
        }
    }
}
