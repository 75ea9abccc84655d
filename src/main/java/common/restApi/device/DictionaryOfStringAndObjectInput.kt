/*
 * Serializable device identifiers; only type and _uniqueIdentifier have no defaults, so callers
 * constructing it must pass them.
 */
package common.restApi.device

import kotlinx.serialization.Serializable

@Serializable
data class DictionaryOfStringAndObjectInput(
    val id: Long? = null,
    val machineId: String? = null,
    val serialNumber: String? = null,
    val siteId: String? = null,
    val type: String?,
    val _uniqueIdentifier: String?


)
