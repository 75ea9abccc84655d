/*
 * Credential record with all fields nullable; DataSource splits its unique identifier into the
 * device id.
 */
package common.model.datasource

import kotlinx.serialization.Serializable

@Serializable
data class DataSourceCredential(
    val id: Long?,
    val machineId: String?,
    val serialNumber: String?,
    val type: String?,
    val _uniqueIdentifier: String?
) : java.io.Serializable
