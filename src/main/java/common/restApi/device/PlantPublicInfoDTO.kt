package common.restApi.device

import kotlinx.serialization.Serializable

/**
 * The plant a device belongs to by default, as far as the device list shows it.
 */
@Serializable
data class PlantPublicInfoDTO(
    val id: Long,
    val name: String? = null,
)
