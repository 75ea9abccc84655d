package common.restApi.device

import common.model.datasource.DataSourceCredential
import common.model.metadata.Metadata
import kotlinx.serialization.Serializable

/**
 * The body of PUT devices/{id}; it carries every field, so the caller fills unchanged ones from
 * the stored device.
 */
@Serializable
data class DeviceUpdateInput(
    val credentials: List<DataSourceCredential>? = null,
    val metadata: List<Metadata>,
    val plantId: Long? = null,
    val name: String,
    val status: String,
    val timezone: String? = null,
)
