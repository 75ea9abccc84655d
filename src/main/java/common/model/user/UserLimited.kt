package common.model.user

import common.restApi.serializer.UUIDNullableSerializer
import crossplatform.util.UUID
import kotlinx.serialization.Serializable

/**
 * The public part of a user: enough to show and pick them, as in a plant's users or a
 * notification rule's recipients.
 */
@Serializable
data class UserLimited(
    val id: Long,
    val emailAddress: String,
    @Serializable(with = UUIDNullableSerializer::class)
    val terminalId: UUID? = null,
    val firstName: String,
    val lastName: String,
) : java.io.Serializable
