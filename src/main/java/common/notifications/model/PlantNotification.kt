/*
 * Holds one notification scheduler for a plant: which error classes trigger it, who receives it,
 * its status and its transmission time.
 */
package common.notifications.model

import common.model.user.UserLimited
import common.type.ErrorClass
import common.type.ErrorMessageStatus
import common.type.ErrorMessageTransmissionTime
import crossplatform.io.Serializable

data class PlantNotification(
    val id: Long,
    val errorClasses: List<ErrorClass>,
    val messageName: String,
    val recipients: List<UserLimited>,
    val plantId: String,
    val status: ErrorMessageStatus,
    val transmissionTime: ErrorMessageTransmissionTime,
) : Serializable
