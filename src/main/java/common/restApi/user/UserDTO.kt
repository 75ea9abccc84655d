package common.restApi.user

import common.restApi.Contact
import kotlinx.serialization.Serializable

/**
 * A user as users/{id} returns it.
 */
@Serializable
data class UserDTO(
    val id: Long,
    val emailAddress: String? = null,
    val contact: Contact? = null,
    val locale: String? = null,
)
