/*
 * Request body for creating a notification for one plant, picked by its numeric id, with its error
 * classes, status, transmission time and recipient user strings.
 */
package common.model.notifications.request

import common.model.error.ErrorClassType
import common.model.notifications.ErrorStatusType
import common.model.notifications.ErrorTransmissionTimeType
import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx.serialization fails to decode input that lacks any of
 * these fields.
 */
@Serializable
data class CreateNotificationInput(
    val errorClasses: List<ErrorClassType>,
    val name: String,
    val plantId: Long,
    val status: ErrorStatusType,
    val users: List<String>,
    val transmissionTime: ErrorTransmissionTimeType
)
