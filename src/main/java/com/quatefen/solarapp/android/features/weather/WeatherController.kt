/*
 * Turns the selected plant into a live stream of weather cards read from the database.
 * transformLatest drops the previous plant's database subscription whenever the selection changes,
 * and a null selection emits a single empty list. Each database update is cut down to the entry
 * dated today plus the two entries after it, or to an empty list when that window is incomplete.
 */
package com.quatefen.solarapp.android.features.weather

import app.core.plant.PlantsCache
import com.quatefen.solarapp.android.db.DbRepository
import com.quatefen.solarapp.android.db.entities.WeatherEntity
import com.quatefen.solarapp.android.util.Utils
import com.quatefen.solarapp.android.widget.WeatherData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest
import org.joda.time.LocalDate

class WeatherController @Inject constructor(
    private val dbRepository: DbRepository,
    plantsCache: PlantsCache
) {
    companion object {
        private const val DAYS_SHOWING = 3
    }

    val weather: Flow<List<WeatherData>> = plantsCache.selectedPlantState.transformLatest { plant ->
        if (plant == null) {
            emitAll(flowOf(emptyList()))
            return@transformLatest
        }

        emitAll(dbRepository.livePlantWeather(plant.id).transform { weatherList: List<WeatherEntity> ->
            val points = mutableListOf<WeatherData>()
            val currentDay = LocalDate()
            // indexOfFirst gives -1 when no entry is dated today, which fails the check below.
            // With five entries and today at index 2, indices 2 to 4 are shown. With today at
            // index 3, the check becomes 5 < 6 and an empty list is emitted.
            val startPosition = weatherList.indexOfFirst { it.localDate == currentDay }

            // Only show weather when today and the following days are all available.
            if (startPosition >= 0 && weatherList.size >= startPosition + DAYS_SHOWING) {
                weatherList.subList(startPosition, startPosition + DAYS_SHOWING).forEach {
                    points.add(
                        WeatherData(
                            it.sunHours,
                            it.type.icon,
                            Utils.getWeekDayAbbr(it.localDate),
                            it.estimatedSunConsumption.toFloat(),
                            it.estimatedGridConsumption.toFloat(),
                            isCalculationValid = it.performance != null
                        )
                    )
                }
            }

            emit(points)
        })
    }
}
