/*
 * Either wraps loaded SimulationData (On) or carries nothing (Off).
 */
package com.quatefen.solarapp.android.features.bottom_navigation.history.model

import common.repository.SimulationData

sealed class SimulationState {

    data class On(val data: SimulationData): SimulationState()

    object Off: SimulationState()

}
