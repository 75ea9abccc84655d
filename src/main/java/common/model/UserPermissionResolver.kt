/*
 * Decides update, delete and create rights from the plant's SITE_MANAGE_SHARING permission; owners
 * are refused update and delete, and any exception is logged and yields false.
 */
package common.model

import common.model.plant.PermissionType
import common.model.plant.PlantUser
import logger.Logger

class UserPermissionResolver {
    /**
     * Owners get false before any permission is read; canDelete follows the same rule.
     */
    fun canUpdate(plant: Plant, plantUser: PlantUser): Boolean = if (plantUser.isOwner) {
        false
    } else try {
        plant.permissionTypes.contains(PermissionType.SITE_MANAGE_SHARING)
    } catch (e: Exception) {
        Logger.error(e)
        false
    }

    fun canDelete(plant: Plant, plantUser: PlantUser): Boolean = if (plantUser.isOwner) {
        false
    } else try {
        plant.permissionTypes.contains(PermissionType.SITE_MANAGE_SHARING)
    } catch (e: Exception) {
        Logger.error(e)
        false
    }

    /**
     * No user is passed, so owners are not excluded here.
     */
    fun canCreate(plant: Plant): Boolean = try {
        plant.permissionTypes.contains(PermissionType.SITE_MANAGE_SHARING)
    } catch (e: Exception) {
        Logger.error(e)
        false
    }
}
