/*
 * Stores the local date on which weather was last checked, for each plant id and for a full
 * update, as yyyy-MM-dd text in its own preferences store. Getters parse that text back and fall
 * back to 2000-01-01 when nothing is saved.
 */
package com.quatefen.solarapp.android.features.weather

import android.content.Context
import app.core.extension.PreferencesExtensions
import app.core.extension.clear
import app.core.extension.set
import org.joda.time.LocalDate

class WeathersTiming(context: Context) {
    private val preferences = PreferencesExtensions.custom(context, WEATHER_REPOSITORY)

    fun clear() = preferences.clear()

    fun getChecked(plantId: String): LocalDate {
        val stringDate = preferences.getString(plantId, "2000-01-01")
        return LocalDate(stringDate)
    }

    fun getFullyChecked(): LocalDate {
        val stringDate = preferences.getString(LAST_FULL_UPDATE, "2000-01-01")
        return LocalDate(stringDate)
    }

    /**
     * Stamps today's date in the device's default time zone, so a second call on the same day
     * overwrites it with the same value.
     */
    fun setChecked(plantId: String) =
        preferences.set(plantId, LocalDate().toString("yyyy-MM-dd"))

    fun setFullyChecked() =
        preferences.set(LAST_FULL_UPDATE, LocalDate().toString("yyyy-MM-dd"))

    companion object {
        private const val WEATHER_REPOSITORY = "weather_repository"
        private const val LAST_FULL_UPDATE = "last_full_update"
    }
}
