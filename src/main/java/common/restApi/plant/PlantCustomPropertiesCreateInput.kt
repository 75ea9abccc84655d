/*
 * Carries one key and value pair for creating a plant custom property.
 */
package common.restApi.plant

import kotlinx.serialization.Serializable

@Serializable
data class PlantCustomPropertiesCreateInput(
    val key: String,
    val value: String
)
