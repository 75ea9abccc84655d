/*
 * Holds one device component as DeviceComponentMapper builds it. Because it is
 * java.io.Serializable, every field value must also be serializable for serialization to succeed.
 */
package common.model.device

import common.date.DateTime
import common.model.metadata.Metadata
import common.restApi.device.ComponentDTO
import java.io.Serializable

data class Device(
    val id: Long,
    val installationDate: DateTime?,
    val name: String,
    val type: ComponentDTO.ComponentType,
    val status: ComponentDTO.ComponentStatus,
    val uniqueIdentifier: String,
    val metadata: List<Metadata>
) : Serializable
