/*
 * Room row for one day's weather at one plant, with the date kept as a string and parsed into a
 * Joda LocalDate on each read. Consumption fields stay null until setConsumptionData fills them
 * from a ConsumptionData, which also derives performance; the estimate getters then treat missing
 * values as zero.
 */
package com.quatefen.solarapp.android.db.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.quatefen.solarapp.android.features.weather.WeatherType
import common.model.aggregated.ConsumptionData
import org.joda.time.LocalDate

@Entity(
    tableName = "weather",
    indices = [Index(value = ["plantId"])]
)
data class WeatherEntity(

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    var plantId: String,
    var date: String,
    var sunHours: Double,
    var weatherTypeId: Int,

    var pvConsumption: Double? = null,
    var batteryConsumption: Double? = null,
    var gridConsumption: Double? = null,
    var performance: Double? = null // Pv + battery consumption per sun hour
) {

    val localDate: LocalDate
        get() = LocalDate(date)

    fun hasConsumptionData(): Boolean =
        pvConsumption != null && batteryConsumption != null && gridConsumption != null

    fun setConsumptionData(data: ConsumptionData) {
        pvConsumption = data.pv
        batteryConsumption = data.battery
        gridConsumption = data.grid
        // Example: pv 6, battery 2 and sunHours 4 give performance 2.0; sunHours 0 gives 0.0
        // instead of dividing by zero.
        performance = if (sunHours > 0) (data.pv + data.battery) / sunHours else 0.0
    }

    val estimatedSunConsumption: Double
        get() = (performance ?: 0.0) * sunHours

    val estimatedGridConsumption: Double
        get() = gridConsumption ?: 0.0

    val type: WeatherType
        get() = WeatherType.fromId(weatherTypeId)
}
