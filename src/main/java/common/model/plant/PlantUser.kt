/*
 * Represents one user of a plant, deriving a display name and an owner check from the stored
 * fields.
 */
package common.model.plant

import common.userPermissions.model.UserRole
import crossplatform.util.UUID
import java.io.Serializable

data class PlantUser(
    val role: UserRole,
    val id: Long,
    val emailAddress: String,
    val firstName: String,
    val lastName: String,
    val terminalId: UUID? = null,
    val canUpdate: Boolean? = false,
    val canDelete: Boolean? = false
): Serializable {
    /**
     * Trim drops the joining space when either name is empty.
     */
    val fullName: String
        get() = "$firstName $lastName".trim()

    val isOwner: Boolean
        get() = role == UserRole.OWNER
}
