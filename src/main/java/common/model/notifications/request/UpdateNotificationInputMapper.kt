/*
 * Turns a PlantNotification with possibly null fields into an UpdateNotificationInput with none,
 * using empty values, plant id 0, inactive status and immediate transmission as defaults.
 */
package common.model.notifications.request

import common.model.notifications.ErrorStatusType
import common.model.notifications.ErrorTransmissionTimeType
import common.model.notifications.PlantNotification

object UpdateNotificationInputMapper {
    fun map(from: PlantNotification): UpdateNotificationInput {
        return UpdateNotificationInput(
            errorClasses = from.errorClasses.orEmpty(),
            id = from.id.orEmpty(),
            name = from.name.orEmpty(),
            plantId = from.plantId ?: 0,
            status = from.status ?: ErrorStatusType.INACTIVE,
            transmissionTime = from.transmissionTime ?: ErrorTransmissionTimeType.IMMEDIATELY,
            users = from.users?.map { user -> user.terminalId.toString() } ?: emptyList()
        )
    }
}
