/*
 * Turns REST plant DTOs into Plant models and appends mapped pages onto an already loaded
 * PagedModel. Nested fields go to the other mappers, and absent optional values get defaults here.
 */
package common.model.plant.mappers

import common.model.Currency
import common.model.Plant
import common.model.address.AddressMapper
import common.model.datasource.mappers.DataSourceMapper
import common.model.metadata.mappers.PlantMetadataMapper
import common.model.paging.PagedModel
import common.model.user.UserLimitedMapper
import common.restApi.PageDTO
import common.restApi.plant.InstallationType
import common.restApi.plant.PlantDTO

object PlantMapper {

    fun map(from: PlantDTO): Plant {
        // Null compensations become 0.0, a null installation type becomes OTHER, and installed
        // capacity is divided by 1000, staying null when absent.
        return Plant(
            id = from.id.toString(),
            name = from.name,
            address = AddressMapper.map(from.address),
            descriptionText = from.description.orEmpty(),
            imageUrl = from.imageUrl,
            purchaseCompensation = from.purchaseCompensation ?: 0.0,
            feedInCompensation = from.feedInCompensation ?: 0.0,
            currency = Currency.fromCode(from.currency),
            dataSources = from.devices.map { DataSourceMapper.map(it) },
            installationDate = from.installationDate,
            installationType = from.installationType ?: InstallationType.OTHER,
            installedCapacity = from.installedCapacity?.div(1000),
            serviceContactUser = UserLimitedMapper.map(from.serviceContactUser),
            plantUsers = PlantUserMapper.mapPlantUserAndOwner(from.plantUsers, from.owner),
            metadata = PlantMetadataMapper.mapPlantCustomPropertiesDTO(from.customProperties),
            permissionTypes = from.plantPermissions?.mapNotNull {
                // Strings that map to null are dropped, and a null permission list gives an empty
                // one.
                PermissionTypeMapper.map(it)
            } ?: emptyList()
        )
    }

    fun mapPagePlantDTO(dto: PageDTO<PlantDTO>?, currentPagedModel: PagedModel<Plant>): PagedModel<Plant> {
        // A null page yields an empty model, discarding the data already held in
        // currentPagedModel.
        val pageDto = dto ?: return PagedModel()

        val pagedModel = pageDto.content.map { map(it) }

        // distinctBy keeps the first occurrence, so an already loaded plant wins over the same id
        // on the new page.
        val newData = (currentPagedModel.data + pagedModel).distinctBy { it.id }

        return PagedModel(
            data = newData,
            hasNextPage = pageDto.last.not(),
            nextPageCursor = if (pageDto.last) {
                null
            } else {
                // For example, page number 2 that is not last gives cursor 3, while the last page
                // gives null and hasNextPage false.
                pageDto.number + 1
            }
        )
    }
}
