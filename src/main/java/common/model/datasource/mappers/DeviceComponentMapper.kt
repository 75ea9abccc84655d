/*
 * Maps component DTOs into Device models, substituting defaults for missing fields and turning
 * each component's custom properties into Metadata. DataSourceMapper calls the list mapper for a
 * device's components.
 */
package common.model.datasource.mappers

import common.model.device.Device
import common.model.metadata.Metadata
import common.restApi.device.ComponentCustomPropertiesDTO
import common.restApi.device.ComponentDTO

object DeviceComponentMapper {

    private fun ComponentCustomPropertiesDTO.map(): Metadata {
        return Metadata(
            id = this.id,
            key = this.key,
            value = this.value
        )
    }

    private fun List<ComponentCustomPropertiesDTO>.mapComponentCustomProperties(): List<Metadata> {
        return this.map { it.map() }
    }

    fun mapComponent(from: ComponentDTO): Device {
        // A null name becomes an empty string, and a null type or status becomes UNKNOWN, so the
        // non-null fields of Device are always filled.
        return Device(
            id = from.id,
            installationDate = from.installationDate,
            name = from.name ?: "",
            type = from.type ?: ComponentDTO.ComponentType.UNKNOWN,
            status = from.status ?: ComponentDTO.ComponentStatus.UNKNOWN,
            uniqueIdentifier = from.uniqueIdentifier,
            metadata = from.componentCustomProperties.mapComponentCustomProperties()
        )
    }

    fun mapDeviceComponents(deviceComponents: List<ComponentDTO>?): List<Device> {
        // A null component list yields an empty list.
        return deviceComponents?.map {
            mapComponent(it)
        } ?: listOf()
    }
}
