/*
 * Serializable contact record: an id and an Address, plus nullable company, name, phone and url
 * strings.
 */
package common.restApi

import kotlinx.serialization.Serializable

@Serializable
data class Contact(
    val id: Int,
    val address: Address,
    val company: String?,
    val firstName: String?,
    val lastName: String?,
    val mobileNumber: String?,
    val phoneNumber: String?,
    val url: String?
)
