/*
 * Answers create and update permission checks from permission lists, logging any exception and
 * then denying.
 */
package common.model

import common.model.plant.PermissionType
import logger.Logger

class PlantPermissionResolver {

    fun canCreate(user: UserResponse): Boolean {
        return try {
            // A null permission list counts as lacking the permission.
            user.permissionTypes?.contains(PermissionType.SITE_CREATE) ?: false
        } catch (e: Exception) {
            Logger.instance.error(e)
            false
        }
    }

    fun canUpdate(plant: Plant): Boolean {
        return try {
            plant.permissionTypes.contains(PermissionType.SITE_UPDATE)
        } catch (e: Exception) {
            Logger.instance.error(e)
            false
        }
    }
}
