/*
 * Holds what one inverter row shows: name, battery state, event colour and yields.
 */
package com.quatefen.solarapp.android.adapter

import common.model.history.BatteryState

data class PlantInverter(val name: String, val batteryState: BatteryState, val eventColor: Int, val dailyYield: String, val overallYield: String)
