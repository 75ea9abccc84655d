package common.restApi.user

import common.restApi.Contact
import common.restApi.Permission
import kotlinx.serialization.Serializable

/**
 * The signed-in user as users/self returns it.
 */
@Serializable
data class IdentityDTO(
    val id: Long,
    val emailAddress: String,
    val contact: Contact? = null,
    val locale: String? = null,
    val timezone: String? = null,
    val permissions: List<Permission> = emptyList(),
)
