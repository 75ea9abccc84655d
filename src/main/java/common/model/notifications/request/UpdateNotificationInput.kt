/*
 * Request body for changing an existing notification, found by its string id, with the same fields
 * as the create input in a different order.
 */
package common.model.notifications.request

import common.model.error.ErrorClassType
import common.model.notifications.ErrorStatusType
import common.model.notifications.ErrorTransmissionTimeType
import kotlinx.serialization.Serializable

/**
 * Every property is required when decoding because none has a default, so input without id or any
 * other field is rejected.
 */
@Serializable
data class UpdateNotificationInput(
    val errorClasses: List<ErrorClassType>,
    val id: String,
    val name: String,
    val plantId: Long,
    val status: ErrorStatusType,
    val transmissionTime: ErrorTransmissionTimeType,
    val users: List<String>
)
