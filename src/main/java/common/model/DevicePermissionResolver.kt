/*
 * Answers device create, delete and update checks from a plant's permissionTypes: create needs
 * SITE_DATASOURCE_CREATE, delete needs DEVICE_DELETE, update needs DEVICE_UPDATE.
 */
package common.model

import common.model.plant.PermissionType

class DevicePermissionResolver {
    fun canCreate(plant: Plant): Boolean {
        return plant.permissionTypes.contains(PermissionType.SITE_DATASOURCE_CREATE)
    }

    fun canDelete(plant: Plant): Boolean {
        return plant.permissionTypes.contains(PermissionType.DEVICE_DELETE)
    }

    fun canUpdate(plant: Plant): Boolean {
        return plant.permissionTypes.contains(PermissionType.DEVICE_UPDATE)
    }
}
