/*
 * Answers whether a plant's permission types allow viewing, creating, updating or deleting site
 * alert messages; each check is a separate lookup, so one permission implies nothing about the
 * others.
 */
package common.model

import common.model.plant.PermissionType

class NotificationPermissionResolver {

    fun canView(plant: Plant): Boolean =
        plant.permissionTypes.contains(PermissionType.SITE_ALERT_MESSAGE_VIEW)

    fun canCreate(plant: Plant): Boolean =
        plant.permissionTypes.contains(PermissionType.SITE_ALERT_MESSAGE_CREATE)

    fun canUpdate(plant: Plant): Boolean =
        plant.permissionTypes.contains(PermissionType.SITE_ALERT_MESSAGE_UPDATE)

    fun canDelete(plant: Plant): Boolean =
        plant.permissionTypes.contains(PermissionType.SITE_ALERT_MESSAGE_DELETE)
}
