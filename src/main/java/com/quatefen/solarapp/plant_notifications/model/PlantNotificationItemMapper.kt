/*
 * Wraps each PlantNotification in a PlantNotificationItem, keeping list order; an empty list maps
 * to empty.
 */
package com.quatefen.solarapp.plant_notifications.model

import common.model.notifications.PlantNotification

object PlantNotificationItemMapper {

    private fun map(notification: PlantNotification) =
        PlantNotificationItem(notification)

    fun map(from: List<PlantNotification>) = from.map {
        map(it)
    }
}
