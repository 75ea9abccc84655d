/*
 * Keeps one mutable state flow that update overwrites and clear resets to defaults. update asks
 * the repository for remote access to the plant's KSEM data source and passes it with the plant to
 * the mapper. It keeps the data source only when its status is active.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.home.ksem

import app.core.plant.PlantsCache
import com.quatefen.solarpp.data.domain.remoteAccess.repository.RemoteAccessRepository
import common.model.Plant
import common.restApi.device.DeviceStatus
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

/**
 * Resolves the KSEM wallbox of a plant, using its remote access if needed,
 * and publishes the result as [HomeKsemState].
 */
class HomeKsemUseCase @Inject constructor(
    private val remoteAccessRepository: RemoteAccessRepository,
    private val plantsCache: PlantsCache,
) {
    val ksemState = MutableStateFlow(HomeKsemState())

    fun clear() {
        ksemState.value = HomeKsemState()
    }

    suspend fun update(plant: Plant?) {
        // A null plant, or one without data sources, leaves the previous state in place, so call
        // clear to reset it.
        if (plant?.dataSources.isNullOrEmpty()) return

        ksemState.value = HomeKsemState(
            wallbox = HomeKsemWallboxMapper.map(
                plant,
                remoteAccessRepository.getRemoteAccess(plant?.ksemDataSource?.id, plantId = plant?.id)
            ),
            ksemDataSource = if (plant?.ksemDataSource?.status == DeviceStatus.ACTIVE) {
                plant?.ksemDataSource
            } else {
                null
            },
        )
    }
}
