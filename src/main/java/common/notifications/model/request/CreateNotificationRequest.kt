/*
 * Holds what is needed to create a notification for one plant: name, status, recipient user ids,
 * send timing and error classes.
 */
package common.notifications.model.request

import common.type.ErrorClass
import common.type.ErrorMessageStatus
import common.type.ErrorMessageTransmissionTime

data class CreateNotificationRequest(
    val messageName: String,
    val plantId: String,
    val status: ErrorMessageStatus,
    val userIds: List<Long>,
    val transmissionTime: ErrorMessageTransmissionTime,
    val errorClasses: List<ErrorClass>,
)
