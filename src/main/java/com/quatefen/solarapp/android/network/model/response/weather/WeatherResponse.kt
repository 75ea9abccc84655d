/*
 * Gson root of the forecast reply; its DailyForecasts array becomes the forecast list.
 */
package com.quatefen.solarapp.android.network.model.response.weather

import com.google.gson.annotations.SerializedName

data class WeatherResponse(
    @SerializedName(value = "DailyForecasts")
    val forecast: List<DailyForecast>)
