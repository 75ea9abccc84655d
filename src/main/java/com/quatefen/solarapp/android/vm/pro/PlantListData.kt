/*
 * Bundles plant view rows with a flag telling whether loading has finished.
 */
package com.quatefen.solarapp.android.vm.pro

import com.quatefen.solarapp.android.adapter.PlantViewData

data class PlantListData(
    val plants: List<PlantViewData>,
    val isFullyLoaded: Boolean,
)
