/*
 * Pairs inverter display rows with the plant's total active-event count.
 */
package com.quatefen.solarapp.android.controllers

import com.quatefen.solarapp.android.adapter.PlantInverter

data class InvertersControllerData(
    val inverters: List<PlantInverter>,
    val activeEventsCount: Int
)
