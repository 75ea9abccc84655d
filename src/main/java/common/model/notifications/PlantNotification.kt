/*
 * Holds one plant notification setting as an immutable value that supports java.io serialization.
 */
package common.model.notifications

import common.model.error.ErrorClassType
import common.model.user.UserLimited
import java.io.Serializable

/**
 * Every field is nullable, and the permission flags default to false, so a bare instance grants no
 * access.
 */
data class PlantNotification(
    val errorClasses: List<ErrorClassType>? = emptyList(),
    val name: String? = null,
    val users: List<UserLimited>? = emptyList(),
    val plantId: Long? = null,
    val status: ErrorStatusType? = null,
    val transmissionTime: ErrorTransmissionTimeType? = null,
    val id: String? = null,
    val canView: Boolean? = false,
    val canUpdate: Boolean? = false,
    val canDelete: Boolean? = false
) : Serializable
