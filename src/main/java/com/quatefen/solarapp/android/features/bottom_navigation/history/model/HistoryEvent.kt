/*
 * One-off history screen events; the only one signals a simulation-data error.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.history.model

enum class HistoryEvent {
    SIMULATION_DATA_ERROR,
}
