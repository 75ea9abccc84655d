/*
 * Serializable stored custom property tied to a plant by plantId; plantPermissions may be absent
 * when decoding and defaults to empty.
 */
package common.restApi.plant

import kotlinx.serialization.Serializable

@Serializable
data class PlantCustomPropertiesDTO(
    val id: Long,
    val key: String,
    val plantPermissions: List<String> = listOf(),
    val plantId: Long,
    val value: String
)
