/*
 * Marks whether notification details data describes a new notification or an existing one that is
 * being edited.
 */
package com.quatefen.solarapp.plant_notification_details.model

enum class PlantNotificationActionType {
    CREATE,
    EDIT
}
