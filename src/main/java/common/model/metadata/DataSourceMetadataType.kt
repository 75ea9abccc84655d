/*
 * Holds a closed set of data-source metadata variants, each a data class wrapping one or two
 * values, so callers can match on them exhaustively. Six string key constants sit in the companion
 * object, one per variant name.
 */
package common.model.metadata

sealed class DataSourceMetadataType {
    data class IsBatterySupported (val isSupported: Boolean): DataSourceMetadataType()
    data class QuatefenDeviceId (val articleNumber: String, val serialNumber: String?): DataSourceMetadataType() {
        /**
         * Trims the article number, joins it with a space, and trims again so a null serial drops
         * the trailing space: " A1 " with null gives "A1"; with "S9" gives "A1 S9".
         */
        val fullId: String
            get() = "${articleNumber.trim()} ${serialNumber ?: ""}".trim()
    }
    data class SoftwareVersion (val version: String): DataSourceMetadataType()
    data class ProductType (val type: String): DataSourceMetadataType()
    data class PowerId (val id: String): DataSourceMetadataType()
    data class DeviceLocalIp (val ip: String): DataSourceMetadataType()
    companion object {
        const val KEY_QUATEFEN_DEVICE_ID = "quatefenDeviceId"
        const val KEY_IS_BATTERY_SUPPORTED = "isBatterySupported"
        const val KEY_SOFTWARE_VERSION = "softwareVersion"
        const val KEY_PRODUCT_TYPE = "productType"
        const val KEY_POWER_ID = "powerId"
        const val KEY_DEVICE_LOCAL_IP = "deviceLocalIp"
    }
}
