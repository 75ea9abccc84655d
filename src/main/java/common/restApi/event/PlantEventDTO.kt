/*
 * Event record tying a device and plant to an error code and class. Every field defaults to null,
 * so any subset decodes. It is also java.io.Serializable.
 */
package common.restApi.event

import common.model.error.ErrorClassType
import kotlinx.serialization.Serializable

@Serializable
data class PlantEventDTO(
    val deviceId: Long? = null,
    val plantId: Long? = null,
    val serialNumber: String? = null,
    val errorCode: Long? = null,
    val errorClass: ErrorClassType? = null,
    val timestamp: String? = null
) : java.io.Serializable
