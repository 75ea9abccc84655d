/*
 * Serializable record tying a required userId to optional public user info and admin/viewer flags
 * that default to false.
 */
package common.restApi.plant

import common.restApi.UserPublicInfoDTO
import kotlinx.serialization.Serializable

@Serializable
data class PlantUserDTO(
    val isAdmin: Boolean = false,
    val isViewer: Boolean = false,
    val user: UserPublicInfoDTO? = null,
    val userId: Long,
)
