/*
 * Holds one custom property of a component as the REST API sends it; value may be missing.
 */
package common.restApi.device

import kotlinx.serialization.Serializable

@Serializable
data class ComponentCustomPropertiesDTO(
    val id: Long,
    val key: String,
    val value: String? = null,
)
