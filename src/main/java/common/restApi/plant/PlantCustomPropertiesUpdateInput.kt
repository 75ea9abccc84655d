/*
 * Carries one key/value pair for a custom-property update; either side may be JSON null.
 */
package common.restApi.plant

import kotlinx.serialization.Serializable

@Serializable
data class PlantCustomPropertiesUpdateInput(
	val key: String?,
	val value: String?,
)
