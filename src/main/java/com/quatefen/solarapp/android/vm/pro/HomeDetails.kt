/*
 * Groups six label-value pairs covering plants, power and yields for a home summary.
 */
package com.quatefen.solarapp.android.vm.pro

import com.quatefen.solarapp.android.helper.LabelValue

data class HomeDetails(
    val installedPlants: LabelValue,
    val installedPower: LabelValue,
    val currentPower: LabelValue,
    val dailyYield: LabelValue,
    val yearlyYield: LabelValue,
    val overallYield: LabelValue,
)
