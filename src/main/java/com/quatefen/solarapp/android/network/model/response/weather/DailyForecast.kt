/*
 * Gson model of one forecast day, with its date and icon derived from the parsed fields.
 */
package com.quatefen.solarapp.android.network.model.response.weather

import com.google.gson.annotations.SerializedName
import common.restApi.weather.Day
import org.joda.time.DateTime
import org.joda.time.LocalDate

data class DailyForecast(
    @SerializedName(value = "EpochDate")
    val timestamp: Long,

    // Hours of sunshine
    @SerializedName(value = "HoursOfSun")
    val hoursOfSun: Double,

    @SerializedName(value = "Day")
    val day: Day) {

    /**
     * EpochDate is in seconds, so multiplying by 1000 gives Joda milliseconds; the date then
     * follows the default time zone.
     */
    val localDate: LocalDate
        get() = DateTime(timestamp * 1000).toLocalDate()

    val icon: Int
        get() = day.icon
}
