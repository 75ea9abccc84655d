package common.restApi.user

import kotlinx.serialization.Serializable

/**
 * The user-info answer of the sign-in service: flat, without a nested contact or address.
 */
@Serializable
data class SsoCurrentIdentityDTO(
    val id: String,
    val emailAddress: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val country: String? = null,
    val city: String? = null,
    val phoneNumber: String? = null,
    val postCode: String? = null,
    val street: String? = null,
    val locale: String? = null,
)
