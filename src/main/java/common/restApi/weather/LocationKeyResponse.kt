/*
 * Decodes a location key from JSON, and a missing Key field leaves it null.
 */
package common.restApi.weather

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocationKeyResponse(
    @SerialName("Key")
    val key: String? = null
)
