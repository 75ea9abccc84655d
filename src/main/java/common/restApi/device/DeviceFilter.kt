/*
 * Holds optional criteria for choosing devices by id and status.
 */
package common.restApi.device

data class DeviceFilter(
    val idIn: List<Long>?,
    val statusIn: List<DeviceStatus>?,
    val statusNotIn: List<DeviceStatus>?
)
