/*
 * Converts REST device credential DTOs into DataSourceCredential models, one element at a time
 * through the private mapper.
 */
package common.model.datasource.mappers

import common.model.datasource.DataSourceCredential
import common.restApi.device.DeviceCredentialDTO

object DataSourceCredentialMapper {

    private fun mapDc(dto: DeviceCredentialDTO): DataSourceCredential {
        return DataSourceCredential(
            id = dto.id.toLong(),
            machineId = dto.machineId,
            serialNumber = dto.serialNumber,
            type = dto.type,
            _uniqueIdentifier = dto.uniqueIdentifier
        )
    }

    fun mapDeviceCredential(
        deviceCredentialDTO: List<DeviceCredentialDTO>?
    ): List<DataSourceCredential> {
        // A null list maps to an empty list, never to null.
        return deviceCredentialDTO?.map {
            mapDc(it)
        } ?: listOf()
    }
}
