/*
 * Builds one PlantUser list from a plant's owner and user DTOs. The owner gets role OWNER, and
 * each listed user gets a role from its admin flag. Missing names and email become empty strings.
 */
package common.model.plant.mappers

import common.model.plant.PlantUser
import common.restApi.UserPublicInfoDTO
import common.restApi.plant.PlantUserDTO
import common.userPermissions.model.UserRole

object PlantUserMapper {

    @Suppress("CyclomaticComplexMethod", "ComplexMethod")
    private fun map(dto: UserPublicInfoDTO?): PlantUser? {
        if(dto == null)
            return null
        return PlantUser(
            role = UserRole.OWNER,
            id = dto.id,
            emailAddress = dto.emailAddress.orEmpty(),
            firstName = dto.contact?.firstName.orEmpty(),
            lastName = dto.contact?.lastName.orEmpty(),
            terminalId = dto.terminalId
        )
    }

    @Suppress("CyclomaticComplexMethod", "ComplexMethod")
    private fun map(dto: PlantUserDTO?): PlantUser? {
        if(dto == null)
            return null
        // Uses userId rather than the nested user's id, and canUpdate and canDelete keep their
        // false defaults.
        return PlantUser(
            role = UserRole.fromFlags(dto.isAdmin),
            id = dto.userId,
            emailAddress = dto.user?.emailAddress.orEmpty(),
            firstName = dto.user?.contact?.firstName.orEmpty(),
            lastName = dto.user?.contact?.lastName.orEmpty(),
            terminalId = dto.user?.terminalId
        )
    }

    fun mapPlantUserAndOwner(list: List<PlantUserDTO>?, dto: UserPublicInfoDTO?): List<PlantUser> {
        // The owner comes first, followed by the listed users in order. Nulls are skipped, and no
        // deduplication by id is done.
        return listOfNotNull(map(dto)) + (list?.mapNotNull { map(it) } ?: emptyList())
    }
}
