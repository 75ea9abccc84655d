package common.restApi.device

/**
 * Filters the device list to those whose custom property key has this value.
 */
data class DeviceMetadataFilterKey(
    val key: String,
    val value: String,
)
