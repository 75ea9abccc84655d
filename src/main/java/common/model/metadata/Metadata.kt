package common.model.metadata

import kotlinx.serialization.Serializable

/**
 * A custom property (key and value) of a plant, device or component.
 */
@Serializable
data class Metadata(
    val id: Long?,
    val key: String,
    val value: String?,
    val plantPermissions: List<String>? = null,
    val values: List<String>? = null,
) : java.io.Serializable
