/*
 * Token creation request, serializable by both kotlinx and Java; role defaults to admin.
 */
package common.model.device

import kotlinx.serialization.Serializable

@Serializable
data class DeviceCreateTokenRequest(
    val name: String,
    val expires_at: String = "",
    val role: String = DeviceRoleType.ADMIN.value
) : java.io.Serializable
