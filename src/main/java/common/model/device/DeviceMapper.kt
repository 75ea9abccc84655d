/*
 * Converts the device lists from the site-details query and from two data-source mutations into
 * the shared Device model. Each list function maps its items through the map overload for the same
 * type. That overload fills defaults for missing fields and passes metadataFilterNotNull() to the
 * matching DeviceMetadataMapper function.
 */
package common.model.device

import common.GetSiteDetailsQuery
import common.ManageDataSourceMutation
import common.UpdateDataSourceMutation
import common.model.metadata.mappers.DeviceMetadataMapper
import common.type.DeviceStatus
import common.type.DeviceType

object DeviceMapper {
    fun mapManageDataSource(from: List<ManageDataSourceMutation.Device>?): List<Device> {
        // A null list becomes an empty list, so callers never receive null.
        return from?.map(::map) ?: listOf()
    }

    fun map(from: ManageDataSourceMutation.Device): Device {
        // A missing name becomes an empty string, a missing type becomes DeviceType.UNKNOWN and a
        // missing status becomes DeviceStatus.UNKNOWN__. The id, installation date and unique
        // identifier pass through unchanged.
        return Device(
            id = from.id,
            installationDate = from.installationDate,
            name = from.name ?: "",
            type = from.type ?: DeviceType.UNKNOWN,
            status = from.status ?: DeviceStatus.UNKNOWN__,
            uniqueIdentifier = from.uniqueIdentifier,
            metadata = DeviceMetadataMapper.mapManageDataSourceMutation(from.metadataFilterNotNull())
        )
    }

    fun mapUpdateDataSourceList(from: List<UpdateDataSourceMutation.Device>?): List<Device> {
        return from?.map(::map) ?: listOf()
    }

    fun map(from: UpdateDataSourceMutation.Device): Device {
        return Device(
            id = from.id,
            installationDate = from.installationDate,
            name = from.name ?: "",
            type = from.type ?: DeviceType.UNKNOWN,
            status = from.status ?: DeviceStatus.UNKNOWN__,
            uniqueIdentifier = from.uniqueIdentifier,
            metadata = DeviceMetadataMapper.mapUpdateDataSourceMutation(from.metadataFilterNotNull())
        )
    }

    fun mapGetSiteDetailsQuery(from: List<GetSiteDetailsQuery.Device>?): List<Device> {
        return from?.map(::map) ?: listOf()
    }

    /**
     * This overload is private, unlike the other two per-item overloads, so site-details devices
     * can be mapped only as a list.
     */
    private fun map(from: GetSiteDetailsQuery.Device): Device {
        return Device(
            id = from.id,
            installationDate = from.installationDate,
            name = from.name ?: "",
            type = from.type ?: DeviceType.UNKNOWN,
            status = from.status ?: DeviceStatus.UNKNOWN__,
            uniqueIdentifier = from.uniqueIdentifier,
            metadata = DeviceMetadataMapper.mapGetSiteDetailsQuery(from.metadataFilterNotNull())
        )
    }
}
