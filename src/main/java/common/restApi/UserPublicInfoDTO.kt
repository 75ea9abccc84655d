/*
 * Serializable user record in which every field except id is nullable and defaults to null, so
 * absent keys still decode.
 */
package common.restApi

import common.restApi.serializer.UUIDNullableSerializer
import crossplatform.util.UUID
import kotlinx.serialization.Serializable

/**
 * terminalId relies on a custom nullable serializer for the cross-platform UUID type.
 */
@Serializable
data class UserPublicInfoDTO(
    val id: Long,
    val contact: ContactPublicInfo? = null,
    val locale: String? = null,
    val emailAddress: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    @Serializable(with = UUIDNullableSerializer::class)
    val terminalId: UUID? = null,
    val contactId: Long? = null

)
