/*
 * Reads and writes remote-access records for one user and plant through the DAO, mapping entities
 * to domain objects on reads and domain objects back to entities on writes. Each method defaults
 * the user to the session and the plant to the plant selected in the cache, and Kotlin evaluates
 * these defaults on every call.
 */
package com.quatefen.solarpp.data.domain.remoteAccess.repo

import app.core.plant.PlantsCache
import com.quatefen.solarapp.data.local.remoteAccess.dao.RemoteAccessDao
import com.quatefen.solarapp.data.local.remoteAccess.mapper.RemoteAccessEntityMapper
import com.quatefen.solarpp.data.domain.remoteAccess.mapper.RemoteAccessMapper
import common.remoteAccess.model.RemoteAccess
import common.user.QuatefenSession
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RemoteAccessRepository @Inject constructor(
    private val remoteAccessDao: RemoteAccessDao,
    private val plantsCache: PlantsCache,
    private val session: QuatefenSession
) {
    fun getPlantRemoteAccess(
        userId: String = session.userId,
        plantId: String? = plantsCache.getSelectedPlant()?.id
    ): Flow<List<RemoteAccess>> {
        // Emits a freshly mapped list each time the DAO flow emits; a null plantId, meaning no
        // plant is selected, is passed through unchanged.
        return remoteAccessDao.getPlantRemoteAccess(userId, plantId)
            .map { RemoteAccessMapper.map(it) }
    }

    fun getRemoteAccessFlow(dataSourceId: Long?, userId: String = session.userId, plantId:String? = plantsCache.getSelectedPlant()?.id): Flow<RemoteAccess?>
        = remoteAccessDao.getRemoteAccessFlow(userId, plantId, dataSourceId).map { RemoteAccessMapper.map(it) }

    suspend fun getRemoteAccess(dataSourceId: Long?, userId: String = session.userId, plantId:String? = plantsCache.getSelectedPlant()?.id): RemoteAccess?
        = RemoteAccessMapper.map(remoteAccessDao.getRemoteAccess(userId, plantId, dataSourceId))

    suspend fun deleteAllRemoteAccess(userId: String = session.userId, plantId:String? = plantsCache.getSelectedPlant()?.id) {
        // With no plant selected, nothing is deleted.
        plantId ?: return
        remoteAccessDao.deleteAllPlantRemoteAccess(userId, plantId)
    }

    suspend fun updateRemoteAccess(remoteAccess: RemoteAccess, userId: String = session.userId, plantId:String? = plantsCache.getSelectedPlant()?.id) {
        // A disabled remote access is removed instead of stored
        if (remoteAccess.isEnabled.not()) {
            // Deletion is keyed only by data source id, so it runs even when plantId is null.
            remoteAccessDao.deleteRemoteAccess(remoteAccess.dataSourceId)
            return
        }
        plantId ?: return
        // The record's plantId and userId are overwritten with the arguments, while copy leaves
        // the caller's object untouched.
        remoteAccessDao.insertRemoteAccess(RemoteAccessEntityMapper.map(remoteAccess.copy(plantId = plantId, userId = userId)))
    }
}
