/*
 * Serializable sharing request holding three role flags and an email address.
 */
package common.restApi.plant

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlantSharingInput(
	val isAdmin: Boolean,
	val isOwner: Boolean,
	val isViewer: Boolean,
	@SerialName("emailAddress")
	val email: String
)
