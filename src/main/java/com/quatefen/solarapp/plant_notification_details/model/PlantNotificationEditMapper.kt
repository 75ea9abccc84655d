/*
 * Turns an optional PlantNotification into a PlantNotificationEdit. Null gives a blank CREATE
 * model, and any other value gives an EDIT model filled from the notification.
 */
package com.quatefen.solarapp.plant_notification_details.model

import common.model.notifications.PlantNotification

object PlantNotificationEditMapper {

    fun map(notification: PlantNotification?) : PlantNotificationEdit {
        return if (notification == null) {
            PlantNotificationEdit(PlantNotificationActionType.CREATE)
        } else {
            // The arguments are positional and follow the constructor order. id and name are both
            // String?, so reordering those constructor parameters would still compile but assign
            // the wrong values. Null error class and user lists become empty lists.
            PlantNotificationEdit(
                PlantNotificationActionType.EDIT,
                notification.errorClasses ?: listOf(),
                notification.id,
                notification.name,
                notification.plantId,
                notification.status,
                notification.users ?: listOf(),
                notification.transmissionTime,
                notification.canUpdate
            )
        }
    }

}
