/*
 * Serializable device credential; machineId and serialNumber may be null but, having no defaults,
 * must still be present when decoded.
 */
package common.restApi.device

import kotlinx.serialization.Serializable

@Serializable
data class DeviceCredentialDTO(
    val id: Int,
    val machineId: String?,
    val serialNumber: String?,
    val type: String,
    val uniqueIdentifier: String
)
