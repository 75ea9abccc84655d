/*
 * Carries the settings of one plant notification, and can be serialized by both kotlinx and Java
 * serialization.
 */
package common.restApi.notification

import common.model.error.ErrorClassType
import common.model.notifications.ErrorStatusType
import common.model.notifications.ErrorTransmissionTimeType
import common.model.user.UserLimited
import kotlinx.serialization.Serializable

@Serializable
data class PlantNotificationTDO(
    val errorClasses: List<ErrorClassType>? = emptyList(),
    val name: String? = null,
    val users: List<UserLimited>? = emptyList(),
    val plantId: Long? = null,
    val status: ErrorStatusType? = null,
    val transmissionTime: ErrorTransmissionTimeType? = null,
    val id: String? = null
): java.io.Serializable
