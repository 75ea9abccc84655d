package common.restApi.plant

import common.date.DateTime
import common.restApi.Address
import common.restApi.UserPublicInfoDTO
import common.restApi.device.DeviceDTO
import common.restApi.serializer.DateTimeStringSerializer
import kotlinx.serialization.Serializable

/**
 * A plant as the REST API returns it; installedCapacity is in watts. The lists and users are only
 * filled when the request expands them (see PlantExpansion).
 */
@Serializable
data class PlantDTO(
    val id: Long,
    val name: String,
    val address: Address = Address(),
    val description: String? = null,
    val imageUrl: String? = null,
    val purchaseCompensation: Double? = null,
    val feedInCompensation: Double? = null,
    val currency: String? = null,
    val devices: List<DeviceDTO> = emptyList(),
    @Serializable(DateTimeStringSerializer::class)
    val installationDate: DateTime,
    val installationType: InstallationType? = null,
    val installedCapacity: Double? = null,
    val serviceContactUser: UserPublicInfoDTO? = null,
    val plantUsers: List<PlantUserDTO>? = null,
    val owner: UserPublicInfoDTO? = null,
    val customProperties: List<PlantCustomPropertiesDTO>? = null,
    val plantPermissions: List<String>? = null,
)
