/*
 * Manages which users may access a plant, and in what role, by wrapping the plant client's sharing
 * and lookup calls. Add and delete both go through changeUserPermissions, which turns the role
 * into three flags on a PlantSharingInput. Every successful result is mapped the same way: the
 * plant's user list and its owner are merged into one List<PlantUser>. Each suspend function has a
 * callback twin that launches it in GlobalScope on applicationDispatcher.
 */
package common.userPermissions

import common.api.response.ApiResponse
import common.model.plant.PlantUser
import common.model.plant.mappers.PlantUserMapper
import common.repository.UserRepository
import common.restApi.plant.PlantExpansion
import common.restApi.plant.PlantSharingInput
import common.restApi.plant.client.PlantClient
import common.userPermissions.model.UserRole
import crossplatform.coroutines.applicationDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserPermissionsRepository(
    private val userRepository: UserRepository,
    private val plantClient: PlantClient,
) {
    suspend fun addUserPermission(
        plantId: String,
        email: String,
        role: UserRole,
    ): ApiResponse<List<PlantUser>> {
        return changeUserPermissions(plantId, email, role)
    }

    fun addUserPermissionAsync(
        plantId: String,
        email: String,
        role: UserRole,
        callback: (ApiResponse<List<PlantUser>>) -> Unit,
    ) {
        // GlobalScope ties this coroutine to no caller lifecycle, so the callback runs whenever
        // the request finishes.
        GlobalScope.launch(applicationDispatcher) {
            callback(addUserPermission(plantId, email, role))
        }
    }

    // A null role removes the user's permissions on the plant.
    suspend fun changeUserPermissions(
        plantId: String,
        email: String,
        role: UserRole?,
    ): ApiResponse<List<PlantUser>> {
        // plantId must parse as a Long, or toLong throws NumberFormatException before any request
        // is made. At most one flag is true: ADMIN sends isAdmin=true, isOwner=false,
        // isViewer=false.
        return plantClient.share(
            plantId.toLong(),
            PlantSharingInput(
                isAdmin = role == UserRole.ADMIN,
                isOwner = role == UserRole.OWNER,
                isViewer = role == UserRole.VIEWER,
                email = email,
            )
        ).map {
            PlantUserMapper.mapPlantUserAndOwner(it.plantUsers, it.owner)
        }
    }

    /**
     * The role here is non-null, so removing access from a callback goes through
     * deleteUserPermissionsAsync.
     */
    fun changeUserPermissionsAsync(
        plantId: String,
        email: String,
        role: UserRole,
        callback: (ApiResponse<List<PlantUser>>) -> Unit,
    ) {
        GlobalScope.launch(applicationDispatcher) {
            callback(changeUserPermissions(plantId, email, role))
        }
    }

    suspend fun deleteUserPermissions(
        plantId: String,
        email: String,
    ): ApiResponse<List<PlantUser>> {
        // Sends the sharing request with all three role flags false.
        return changeUserPermissions(plantId, email, null)
    }

    fun deleteUserPermissionsAsync(
        plantId: String,
        email: String,
        callback: (ApiResponse<List<PlantUser>>) -> Unit,
    ) {
        GlobalScope.launch(applicationDispatcher) {
            callback(deleteUserPermissions(plantId, email))
        }
    }

    suspend fun  getUsers(plantId: String): ApiResponse<List<PlantUser>> {
        // Both expansions are requested so that the mapper gets the users and the owner. A null
        // result from getById becomes ApiResponse.failure().
        return plantClient.getById(
            id = plantId.toLong(),
            expand = setOf(PlantExpansion.PLANT_USERS, PlantExpansion.OWNER)
        )?.map {
            PlantUserMapper.mapPlantUserAndOwner(it?.plantUsers, it?.owner)
        } ?: ApiResponse.failure()
    }

    fun getUsersAsync(
        plantId: String,
        callback: (ApiResponse<List<PlantUser>>) -> Unit,
    ) {
        GlobalScope.launch(applicationDispatcher) {
            callback(getUsers(plantId))
        }
    }
}
