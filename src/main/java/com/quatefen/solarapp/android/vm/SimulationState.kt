/*
 * Simulation is either On, carrying its SimulationData, or Off without data.
 */
package com.quatefen.solarapp.android.vm

import common.repository.SimulationData

sealed class SimulationState {
    data class On(val data: SimulationData) : SimulationState()
    object Off: SimulationState()
}
