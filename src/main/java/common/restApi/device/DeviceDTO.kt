/*
 * Carries one device's data for kotlinx.serialization to encode and decode.
 */
package common.restApi.device

import kotlinx.serialization.Serializable

/**
 * When decoding, keys with defaults may be missing; id, customProperties, name, status and
 * timezone must be present, with status and timezone possibly null.
 */
@Serializable
data class DeviceDTO(
    val deviceCredentials: List<DeviceCredentialDTO>? = null,
    val defaultPlant: PlantPublicInfoDTO? = null,
    val components: List<ComponentDTO> = emptyList(),
    val id: Long,
    val customProperties: List<DeviceCustomPropertiesDTO>,
    val name: String,
    val devicePermissions: List<String> = emptyList(),
    val status: DeviceStatus?,
    val rawDataQuery: String? = null,
    val timezone: String?,
    val permissions: List<String> = emptyList(),
    val deviceType: String? = null,
)
