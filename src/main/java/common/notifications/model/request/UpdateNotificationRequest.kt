/*
 * Holds the edited fields of an existing notification, found by id; the plant cannot be changed
 * through this request.
 */
package common.notifications.model.request

import common.type.ErrorClass
import common.type.ErrorMessageStatus
import common.type.ErrorMessageTransmissionTime

data class UpdateNotificationRequest(
    val id: Long,
    val messageName: String,
    val status: ErrorMessageStatus,
    val userIds: List<Long>,
    val transmissionTime: ErrorMessageTransmissionTime,
    val errorClasses: List<ErrorClass>,
)
