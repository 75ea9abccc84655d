/*
 * Holds a data source's identity, status, credentials, metadata and devices as a serializable
 * record, and derives typed values from them. Each metadata accessor finds the first entry whose
 * key matches a companion constant and wraps its value, returning null when no entry matches. The
 * device id comes instead from the first credential's identifier, and isKsem combines the power ID
 * and software version accessors.
 */
package common.model.datasource

import common.Config
import common.date.DateTime
import common.model.device.Device
import common.model.metadata.DataSourceMetadataType
import common.model.metadata.Metadata
import common.model.plant.PermissionType
import common.restApi.device.ComponentDTO
import common.restApi.device.DeviceStatus
import common.util.Version
import java.io.Serializable

data class DataSource(
    val id: Long,
    val name: String,
    val status: DeviceStatus,
    val credentials: List<DataSourceCredential>? = emptyList(),
    val metadata: List<Metadata>,
    val devices: List<Device>,
    val plantId: String? = null,
    val plantName: String? = null,
    val lastContact: DateTime? = null,
    val timezone: String? = null,
    val permissionTypes: List<PermissionType> = emptyList(),
    val canUpdate: Boolean? = false,
    val canDelete: Boolean? = false,
) : Serializable {
    /**
     * Computed once at construction from the devices list given then; true if any device has the
     * wallbox component type.
     */
    val hasWallbox: Boolean = devices.any { it.type == ComponentDTO.ComponentType.WALLBOX }

    /**
     * A matching entry with a null value still yields an object, holding an empty string rather
     * than null.
     */
    fun getDeviceLocalIp(): DataSourceMetadataType.DeviceLocalIp? =
        metadata.find { it.key == METADATA_KEY_DEVICE_LOCAL_IP }
            ?.let { DataSourceMetadataType.DeviceLocalIp(it.value ?: "") }

    // The unique identifier holds the device id and an optional second part, separated by a space
    fun getQuatefenDeviceId(): DataSourceMetadataType.QuatefenDeviceId? =
        credentials?.firstOrNull()
            ?._uniqueIdentifier
            ?.split(' ')
            ?.let { DataSourceMetadataType.QuatefenDeviceId(it.firstOrNull() ?: "", it.getOrNull(1)) }

    fun getPowerId(): DataSourceMetadataType.PowerId? =
        metadata.find { it.key == METADATA_KEY_POWER_ID }
            ?.let { DataSourceMetadataType.PowerId(it.value ?: "") }

    fun getProductType(): DataSourceMetadataType.ProductType? =
        metadata.find { it.key == METADATA_KEY_PRODUCT_TYPE }
            ?.let { DataSourceMetadataType.ProductType(it.value ?: "") }

    fun getSoftwareVersion(): DataSourceMetadataType.SoftwareVersion? =
        metadata.find { it.key == METADATA_KEY_SOFTWARE_VERSION }
            ?.let { DataSourceMetadataType.SoftwareVersion(it.value ?: "") }

    /**
     * Only a value equal to "true", ignoring case, gives true; a null or any other value gives
     * false.
     */
    fun isBatterySupported(): DataSourceMetadataType.IsBatterySupported? =
        metadata.find { it.key == METADATA_KEY_IS_BATTERY_SUPPORTED }
            ?.let { DataSourceMetadataType.IsBatterySupported(it.value.toBoolean()) }

    /**
     * Returns whether or not this datasource represents a KSEM,
     * i.e. if has the appropriate power ID and minimal software version.
     */
    val isKsem: Boolean get() {
        // A missing power ID or software version ends the check with false before any comparison.
        val powerId = getPowerId()?.id ?: return false
        val softwareVersion = getSoftwareVersion()?.version ?: return false
        // Both must hold: the power ID is in the config list and the version is at least 1.2.1 by
        // Version ordering.
        return Config.KSEM_POWER_IDS.contains(powerId)
            && Version(softwareVersion) >= Version("1.2.1")
    }

    companion object {
        private const val METADATA_KEY_DEVICE_LOCAL_IP = "deviceLocalIp"
        private const val METADATA_KEY_POWER_ID = "powerId"
        private const val METADATA_KEY_PRODUCT_TYPE = "productType"
        private const val METADATA_KEY_SOFTWARE_VERSION = "softwareVersion"
        private const val METADATA_KEY_IS_BATTERY_SUPPORTED = "isBatterySupported"
    }
}
