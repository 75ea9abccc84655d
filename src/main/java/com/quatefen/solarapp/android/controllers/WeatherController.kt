/*
 * Maps the plant's stored weather rows, observed live from the database, to widget entries for
 * today and the two days after it. Each time the rows change, the mapping finds today's row and
 * converts that row and the next two rows. If today has no row, or fewer than three rows start at
 * today, it emits an empty list.
 */
package com.quatefen.solarapp.android.controllers

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.quatefen.solarapp.android.db.DbRepository
import com.quatefen.solarapp.android.util.Utils
import com.quatefen.solarapp.android.widget.WeatherData
import common.model.Plant
import org.joda.time.LocalDate

class WeatherController(private val dbRepository: DbRepository) {
    private val DAYS_SHOWING = 3

    fun getWeather(plant: Plant): LiveData<List<WeatherData>> {
        // LocalDate() is read inside the mapping, so each emission uses that moment's date.
        return Transformations.map(dbRepository.livePlantWeather(plant.id)) { weather ->
            val today = LocalDate()
            val start = weather.indexOfFirst { weatherEntity -> weatherEntity.localDate == today }
            val range = if (start < 0) {
                return@map listOf<WeatherData>()
            } else {
                // The range is inclusive, but subList treats range.last as exclusive, so exactly
                // three rows are taken. For example, with today at index 1 and 5 rows, 5 >= 4
                // holds and rows 1 to 3 are used.
                start..start + DAYS_SHOWING
            }
            if (weather.size >= range.last) {
                weather.subList(range.first, range.last).map { entity ->
                    val isPerformance = entity.performance != null
                    WeatherData(
                        sunHours = entity.sunHours,
                        icon = entity.type.icon,
                        day = Utils.getWeekDayAbbr(entity.localDate),
                        gridEnergyConsumption = entity.estimatedGridConsumption.toFloat(),
                        sunEnergyConsumption = entity.estimatedSunConsumption.toFloat(),
                        isPerformance = isPerformance
                    )
                }
            } else {
                listOf()
            }
        }
    }
}
