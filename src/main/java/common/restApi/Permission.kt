/*
 * Serializable pair holding a permission's name and its value.
 */
package common.restApi

import kotlinx.serialization.Serializable

@Serializable
data class Permission(
    val name: String,
    val value: String
)
