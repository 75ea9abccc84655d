/*
 * Builds DataSource models from device DTOs, either single or paged. Nested credentials and
 * components are filled through the other two mappers, and custom properties become Metadata.
 * Nullable DTO fields get defaults or stay null instead of failing.
 */
package common.model.datasource.mappers

import common.model.datasource.DataSource
import common.model.metadata.Metadata
import common.model.plant.PermissionType
import common.restApi.PageDTO
import common.restApi.device.DeviceCustomPropertiesDTO
import common.restApi.device.DeviceDTO
import common.restApi.device.DeviceStatus

object DataSourceMapper {

    fun map(from: DeviceDTO): DataSource {
        return DataSource(
            id = from.id,
            name = from.name,
            status = from.status ?: DeviceStatus.UNKNOWN,
            credentials = DataSourceCredentialMapper.mapDeviceCredential(from.deviceCredentials),
            metadata = from.customProperties.mapDeviceCustomPropertiesDTO(),
            devices = DeviceComponentMapper.mapDeviceComponents(from.components),
            plantId = from.defaultPlant?.id?.toString(),
            plantName = from.defaultPlant?.name,
            timezone = from.timezone,
            permissionTypes = from.permissions.map {
                // A permission string must match a PermissionType constant name exactly. Any other
                // string makes valueOf throw, becomes null here and is dropped by filterNotNull,
                // so one unknown permission does not fail the whole device.
                try {
                    PermissionType.valueOf(it)
                } catch (error: Exception) {
                    null
                }
            }.filterNotNull()
        )
    }

    private fun DeviceCustomPropertiesDTO.map(): Metadata {

        // The property's devicePermissions go into the Metadata values field.
        return Metadata(
            id = this.id,
            key = this.key,
            values = this.devicePermissions,
            value = this.value
        )
    }

    private fun List<DeviceCustomPropertiesDTO>.mapDeviceCustomPropertiesDTO(): List<Metadata> {
        return this.map { it.map() }
    }

    fun mapPagedDeviceDTO(
        from: PageDTO<DeviceDTO>
    ): List<DataSource> {
        // Only the page content is mapped; the paging fields are discarded.
        return from.content.map {
            map(it)
        }
    }
}
