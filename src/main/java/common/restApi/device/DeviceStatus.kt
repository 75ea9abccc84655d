/*
 * Enumerates four device states, serializable with kotlinx.serialization.
 */
package common.restApi.device

import kotlinx.serialization.Serializable

@Serializable
enum class DeviceStatus {
    NEW, ACTIVE, INACTIVE, UNKNOWN
}
