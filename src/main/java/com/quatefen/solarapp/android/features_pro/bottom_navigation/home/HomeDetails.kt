/*
 * Holds six labelled home figures: installed plants, installed and current power, and daily,
 * yearly and overall yield.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.home

import com.quatefen.solarapp.android.util.LabelValue

data class HomeDetails(
    val installedPlants: LabelValue,
    val installedPower: LabelValue,
    val currentPower: LabelValue,
    val dailyYield: LabelValue,
    val yearlyYield: LabelValue,
    val overallYield: LabelValue
)
