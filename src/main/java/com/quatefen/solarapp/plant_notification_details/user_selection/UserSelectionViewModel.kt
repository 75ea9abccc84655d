/*
 * Exposes the users of the plant currently selected in the plants cache.
 */
package com.quatefen.solarapp.plant_notification_details.user_selection

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel

import app.core.plant.PlantsCache

import common.model.plant.PlantUser

import javax.inject.Inject

@HiltViewModel
class UserSelectionViewModel @Inject constructor(
    private val plantsCache: PlantsCache
) : ViewModel() {

    /**
     * Read afresh on each access, so it follows selection changes; empty when no plant is selected
     * or its user list is null.
     */
    val plantUsers: List<PlantUser>
        get() = plantsCache.getSelectedPlant()?.plantUsers.orEmpty()
}
