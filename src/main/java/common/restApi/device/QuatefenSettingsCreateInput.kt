/*
 * Serializable input whose serialNumber must be non-null, while machineId may be null.
 */
package common.restApi.device

import kotlinx.serialization.Serializable

@Serializable
data class QuatefenSettingsCreateInput(
    val machineId: String?,
    val serialNumber: String,
)
