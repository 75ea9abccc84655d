/*
 * Serializable model carrying a single type string, mapped through kotlinx.serialization.
 */
package common.restApi.device

import kotlinx.serialization.Serializable

@Serializable
data class Unit(
    val type: String
)
