/*
 * Serializable record holding only an id and nullable first and last names.
 */
package common.restApi

import kotlinx.serialization.Serializable

@Serializable
data class ContactPublicInfo(
    val id: Int,
    val firstName: String?,
    val lastName: String?
)
