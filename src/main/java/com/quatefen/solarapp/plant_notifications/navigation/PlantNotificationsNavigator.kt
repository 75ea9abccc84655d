/*
 * Opens notification details, with null as the default notification, and reports a Boolean through
 * the callback.
 */
package com.quatefen.solarapp.plant_notifications.navigation

import common.model.notifications.PlantNotification

interface PlantNotificationsNavigator {
    fun goToPlantNotificationDetails(
        notification: PlantNotification? = null,
        callback: (Boolean) -> Unit
    )
}
