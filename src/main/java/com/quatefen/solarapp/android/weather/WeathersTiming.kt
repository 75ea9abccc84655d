/*
 * Remembers the day each plant id, and separately one full-update key, was last marked checked:
 * today's date is written as yyyy-MM-dd text into one named preferences file and parsed back into
 * LocalDate on read.
 */
package com.quatefen.solarapp.android.weather

import android.content.Context
import app.core.extension.PreferencesExtensions
import app.core.extension.clear
import app.core.extension.get
import app.core.extension.set
import org.joda.time.LocalDate

class WeathersTiming(
	context: Context
) {

	private val preferences = PreferencesExtensions.custom(context, WEATHER_REPOSITORY)

	fun setChecked(plantId: String) {
		preferences[plantId] = LocalDate().toString("yyyy-MM-dd")
	}

	fun getChecked(plantId: String): LocalDate {
		// A plant id that was never marked reads as 2000-01-01, which is earlier than any date a
		// setter stores.
		return LocalDate(preferences[plantId, "2000-01-01"])
	}

	fun setFullyChecked() {
		preferences[LAST_FULL_UPDATE] = LocalDate().toString("yyyy-MM-dd")
	}

	fun getFullyChecked(): LocalDate {
		return LocalDate(preferences[LAST_FULL_UPDATE, "2000-01-01"])
	}

	/**
	 * Erases the per-plant dates and the full-update date together.
	 */
	fun clear() {
		preferences.clear()
	}

	companion object {
		private const val WEATHER_REPOSITORY = "weather_repository"
		private const val LAST_FULL_UPDATE = "last_full_update"
	}

}
