/*
 * The pie slices come from pvConsumption and netConsumption, and hasEstimation turns the chart on
 * or off.
 */
package com.quatefen.solarapp.android.widget

data class WeatherData(
    val estimatedSunTimeAmount: Double,
    val icon: Int,
    val day: String,
    val pvConsumption: Float,
    val netConsumption: Float,
    val hasEstimation: Boolean
)
