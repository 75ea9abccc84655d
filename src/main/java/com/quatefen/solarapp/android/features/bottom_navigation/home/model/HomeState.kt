/*
 * Immutable home screen snapshot holding a loading flag, a list of plant data and a nested KSEM
 * state, each defaulting to empty.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.home.model

import com.quatefen.solarapp.android.features.bottom_navigation.home.ksem.HomeKsemState
import common.model.aggregated.PlantData

data class HomeState(
    val isLoading: Boolean = false,
    val data: List<PlantData> = emptyList(),
    val ksemState: HomeKsemState = HomeKsemState()
)
