package common.restApi.device

import kotlinx.serialization.Serializable

/**
 * The body of PUT plants/{plantId}/devices; deviceId is "<article number> <serial number>".
 */
@Serializable
data class ManagePlantDeviceInput(
    val plantId: Long,
    val deviceType: String,
    val deviceId: String,
)
