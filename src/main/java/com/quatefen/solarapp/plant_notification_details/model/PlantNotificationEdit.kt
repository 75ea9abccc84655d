/*
 * Carries the editable fields of a plant notification, with empty or null defaults for a new one.
 * It lets callers run code only in create mode or only in edit mode.
 */
package com.quatefen.solarapp.plant_notification_details.model

import common.model.error.ErrorClassType
import common.model.notifications.ErrorStatusType
import common.model.notifications.ErrorTransmissionTimeType
import common.model.user.UserLimited
import java.io.Serializable

data class PlantNotificationEdit(
    val actionType: PlantNotificationActionType,
    val errorClasses: List<ErrorClassType> = listOf(),
    val id: String? = null,
    val name: String? = null,
    val plantId: Long? = null,
    val status: ErrorStatusType? = null,
    val users: List<UserLimited> = listOf(),
    val transmissionTime: ErrorTransmissionTimeType? = null,
    val canUpdate: Boolean? = false
) : Serializable {

    /**
     * Returns this even when the action is skipped, so onCreate and onEdit can be chained. Because
     * there are only two action types, exactly one of the pair runs.
     */
    fun onCreate(action: (plant: PlantNotificationEdit) -> (Unit)): PlantNotificationEdit {
        if (actionType == PlantNotificationActionType.CREATE) {
            action(this)
        }
        return this
    }

    fun onEdit(action: (plant: PlantNotificationEdit) -> (Unit)): PlantNotificationEdit {
        if (actionType == PlantNotificationActionType.EDIT) {
            action(this)
        }
        return this
    }
}
