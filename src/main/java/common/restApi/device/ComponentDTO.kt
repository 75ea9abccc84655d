/*
 * Holds one device component as decoded from JSON by kotlinx.serialization, including its nested
 * device, an optional parent component of the same type, and two enums that restrict the type and
 * status values.
 */
package common.restApi.device

import common.date.DateTime
import common.restApi.serializer.DateTimeNullableStringSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Lists with defaults may be missing from the JSON, while nullable fields without a default must
 * be present, even if null, under default Json settings.
 */
@Serializable
data class ComponentDTO(
    val capacity: Double?,
    val device: DeviceDTO?,
    val firmware: String?,
    val id: Long,
    @Serializable(DateTimeNullableStringSerializer::class)
    val installationDate: DateTime?,
    // JSON may carry "userCreated" / "userEdited" instead of the is-prefixed property names
    @JsonNames("userCreated") val isUserCreated: Boolean,
    @JsonNames("userEdited") val isUserEdited: Boolean?,
    val level: Int,
    val manufacturer: String?,
    val componentCustomProperties: List<ComponentCustomPropertiesDTO> = emptyList(),
    val model: String?,
    val name: String?,
    val parentComponent: ComponentDTO?,
    val path: String,
    val componentPermissions: List<String> = emptyList(),
    val serialNumber: String?,
    val status: ComponentStatus?,
    val type: ComponentType?,
    val uniqueIdentifier: String,
    @Serializable(DateTimeNullableStringSerializer::class)
    val warrantyDate: DateTime?,
    val permissions: List<String> = emptyList(),
) {

    /**
     * With default Json settings, an unrecognized type name fails decoding instead of falling back
     * to UNKNOWN.
     */
    @Serializable
    enum class ComponentType {
        UNKNOWN,
        BATTERY,
        CAMERA,
        DCSTRING,
        INVERTER,
        METER,
        MPPTRACKER,
        SENSOR,
        DCSTRINGCOMBINER,
        PARKCONTROL,
        SOLARPANEL,
        SATELLITE,
        INVERTERSTATION,
        WALLBOX,
        KSEM
    }

    /**
     * A null status is distinct from UNKNOWN, because the status property is nullable.
     */
    @Serializable
    enum class ComponentStatus {
        NEW,
        ACTIVE,
        INACTIVE,
        UNKNOWN
    }

}
