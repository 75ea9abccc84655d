/*
 * Pairs a list of plant inverters with an active event count, defaulting to an empty list and
 * zero.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.home.model

import com.quatefen.solarapp.android.adapter.PlantInverter

data class InvertersControllerData(
    val inverters: List<PlantInverter> = emptyList(),
    val activeEventsCount: Int = 0,
)
