/*
 * Pairs the UI state of a plant's live data with that of its displayable web inverters.
 */
package com.quatefen.solarapp.live_data

import app.core.state.UiState
import com.quatefen.solarapp.live_data.model.WebInverterItem
import common.liveData.model.PlantLiveData

data class LiveDataState(
    val plantLiveData: UiState<PlantLiveData>,
    val webInverters: UiState<List<WebInverterItem>>
)
