/*
 * Turns a stored PlantNotification into an update request that carries all of its current values.
 */
package common.notifications.model.request

import common.notifications.model.PlantNotification

object UpdateNotificationRequestMapper {
    fun map(from: PlantNotification): UpdateNotificationRequest {
        return UpdateNotificationRequest(
            id = from.id,
            messageName = from.messageName,
            status = from.status,
            userIds = from.recipients.map { it.id },
            transmissionTime = from.transmissionTime,
            errorClasses = from.errorClasses,
        )
    }
}
