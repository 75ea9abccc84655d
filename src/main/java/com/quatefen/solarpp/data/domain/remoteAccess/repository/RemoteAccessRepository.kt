/*
 * Reads and writes a user's remote access entries through RemoteAccessDao, mapping stored rows to
 * RemoteAccess on the way out and RemoteAccess to entities on the way in. Every method defaults
 * the user to the session user id, or an empty id when the session has none, and the plant to the
 * id of the plant selected in PlantsCache. Defaults are evaluated at each call, so they follow the
 * current session and selection. When no plant id is available, the enabling branch of
 * updateRemoteAccess and deleteAllRemoteAccess return without touching the DAO.
 */
package com.quatefen.solarpp.data.domain.remoteAccess.repository

import app.core.plant.PlantsCache

import com.quatefen.solarapp.data.local.remoteAccess.dao.RemoteAccessDao
import com.quatefen.solarapp.data.local.remoteAccess.mapper.RemoteAccessEntityMapper
import com.quatefen.solarpp.data.domain.remoteAccess.repository.mapper.RemoteAccessMapper

import common.remoteAccess.model.RemoteAccess
import common.user.QuatefenSession

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Repository for the remote access data of the user's plants.
 */
class RemoteAccessRepository @Inject constructor(
    private val remoteAccessDao: RemoteAccessDao,
    private val plantsCache: PlantsCache,
    private val session: QuatefenSession,
) {

    /**
     * A null id or plant id is passed on to the DAO unchanged rather than rejected here.
     */
    suspend fun getRemoteAccess(
        id: Long?,
        userId: String = session.userId.orEmpty(),
        plantId: String? = plantsCache.getSelectedPlant()?.id,
    ): RemoteAccess? {
        return RemoteAccessMapper.map(remoteAccessDao.getRemoteAccess(userId, plantId, id))
    }

    fun getRemoteAccessFlow(
        id: Long?,
        userId: String = session.userId.orEmpty(),
        plantId: String? = plantsCache.getSelectedPlant()?.id,
    ): Flow<RemoteAccess?> {
        // Each value the DAO flow emits is mapped on its own.
        return remoteAccessDao.getRemoteAccessFlow(userId, plantId, id).map(RemoteAccessMapper::map)
    }

    fun getPlantRemoteAccess(
        userId: String = session.userId.orEmpty(),
        plantId: String? = plantsCache.getSelectedPlant()?.id,
    ): Flow<List<RemoteAccess>> {
        return remoteAccessDao.getPlantRemoteAccess(userId, plantId).map(RemoteAccessMapper::map)
    }

    suspend fun updateRemoteAccess(
        access: RemoteAccess,
        userId: String = session.userId.orEmpty(),
        plantId: String? = plantsCache.getSelectedPlant()?.id,
    ) {
        // Enabling stores the access under the given plant and user; disabling deletes the stored
        // entry by its id, whatever user or plant was passed.
        if (access.isEnabled) {
            plantId ?: return
            // The given plant and user ids replace whatever ids the access already carries before
            // it is stored.
            remoteAccessDao.insertRemoteAccess(RemoteAccessEntityMapper.map(access.copy(plantId = plantId, userId = userId)))
        } else {
            remoteAccessDao.deleteRemoteAccess(access.id)
        }
    }

    suspend fun deleteAllRemoteAccess(
        userId: String = session.userId.orEmpty(),
        plantId: String? = plantsCache.getSelectedPlant()?.id,
    ) {
        // With neither a given nor a selected plant there is nothing to scope the delete to, so
        // the call returns quietly.
        plantId ?: return
        remoteAccessDao.deleteAllPlantRemoteAccess(userId, plantId)
    }
}
