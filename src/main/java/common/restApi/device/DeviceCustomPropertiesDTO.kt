/*
 * Serializable device key-value property; devicePermissions may be omitted from input and then
 * decodes as an empty list.
 */
package common.restApi.device

import kotlinx.serialization.Serializable

@Serializable
data class DeviceCustomPropertiesDTO(
    val id: Long,
    val key: String,
    val devicePermissions: List<String> = emptyList(),
    val value: String
)
