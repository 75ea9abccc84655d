/*
 * Defines permission types, each tied to a dotted string that serves as both its serialized name
 * and its value field, so JSON and lookups use the same text. fromValue finds the type whose value
 * equals a given string.
 */
package common.model.plant

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PermissionType(val value: String) {
    @SerialName("Site.Create")
    SITE_CREATE("Site.Create"),

    @SerialName("Site.Update")
    SITE_UPDATE("Site.Update"),

    @SerialName("Site.DataSource.Create")
    SITE_DATASOURCE_CREATE("Site.DataSource.Create"),

    @SerialName("Device.Update")
    DEVICE_UPDATE("Device.Update"),

    @SerialName("Device.Delete")
    DEVICE_DELETE("Device.Delete"),

    @SerialName("Site.ManageSharing")
    SITE_MANAGE_SHARING("Site.ManageSharing"),

    @SerialName("Site.Owner.ManageSharing")
    SITE_OWNER_MANAGE_SHARING("Site.Owner.ManageSharing"),

    @SerialName("Site.AlertMessage.Create")
    SITE_ALERT_MESSAGE_CREATE("Site.AlertMessage.Create"),

    @SerialName("Site.AlertMessage.View")
    SITE_ALERT_MESSAGE_VIEW("Site.AlertMessage.View"),

    @SerialName("Site.AlertMessage.Update")
    SITE_ALERT_MESSAGE_UPDATE("Site.AlertMessage.Update"),

    @SerialName("Site.AlertMessage.Delete")
    SITE_ALERT_MESSAGE_DELETE("Site.AlertMessage.Delete");

    companion object {
        /**
         * Matching is exact and case-sensitive, so a string that differs only in case, or is
         * unknown, returns null.
         */
        fun fromValue(value: String): PermissionType? = allCases.firstOrNull { it.value == value }
        /**
         * Companion properties are initialized when the companion loads, so fromValue always sees
         * this list filled.
         */
        val allCases = PermissionType.entries
    }
}
