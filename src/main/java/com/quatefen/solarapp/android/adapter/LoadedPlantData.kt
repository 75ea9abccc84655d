/*
 * Holds loaded plant figures: inverter count, installed power, last event time, event icon color,
 * battery state and inverter power ids.
 */
package com.quatefen.solarapp.android.adapter

import common.model.history.BatteryState

data class LoadedPlantData(
    val invertersCount: Int,
    val installedPower: String,
    val lastEvent: Long?,
    val eventIconColor: Int,
    val batteryState: BatteryState,
    val invertersPowerIds: List<Int>
)
