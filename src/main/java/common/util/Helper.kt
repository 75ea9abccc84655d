/*
 * Derives display values from device data: a battery state from a device list, identifiers from
 * '::'-separated unique identifiers, and the local IP and product type from custom property lists.
 * Each function returns a fallback (NotSupported, 0 or an empty string) instead of throwing, and
 * logs any exception it catches.
 */
package common.util

import common.model.api.DataSourceDevices
import common.model.history.BatteryState
import common.restApi.device.DeviceCustomPropertiesDTO
import logger.Logger

object Helper {
    private val TAG = Helper::class.java.simpleName

    fun getBatteryState(inverters: List<DataSourceDevices>?): BatteryState {
        return try {
            inverters?.let {
                // Returns NotSupported when no device supports a battery, Installed when any
                // device reports one available, and Supported otherwise. A null list skips this
                // and reaches NotSupported below.
                return@getBatteryState if (!it.any { i -> i.isBatterySupported }) {
                    BatteryState.NotSupported
                } else {
                    if (it.any { i -> i.isBatteryAvailable }) {
                        BatteryState.Installed
                    } else {
                        BatteryState.Supported
                    }
                }
            }
            BatteryState.NotSupported
        } catch (e: Exception) {
            Logger.w(TAG, "Failed to get battery state", e)
            BatteryState.NotSupported
        }
    }

    fun getDcStringId(uniqueIdentifier: String): Int {
        return try {
            // The last '::' segment must be an integer, so "abc::3" gives 3; a non-numeric tail is
            // logged and gives 0.
            uniqueIdentifier.split("::").last().toInt()
        } catch (e: Exception) {
            Logger.w(TAG, "Failed to parse DC string ID ($uniqueIdentifier", e)
            0
        }
    }

    /**
     *  Returns the device local IP from the properties with every dot-separated part normalized as an integer,
     *  e.g. `192.168.001.177` is returned as `192.168.1.177`. Returns an empty string if it is missing or invalid.
     */
    fun getDeviceLocalIp(inverterProperties: List<DeviceCustomPropertiesDTO>?): String {
        return try {
            val ip = inverterProperties?.find { it.key == "deviceLocalIp" }?.value
                ?: return ""
            // A non-numeric part makes toInt throw, which the catch turns into an empty string;
            // values are not range-checked.
            ip.split(".").joinToString(".") {
                it.toInt().toString()
            }
        } catch (e: Exception) {
            Logger.e(e)
            ""
        }
    }

    fun getDeviceProductType(inverterProperties: List<DeviceCustomPropertiesDTO>?): String {
        return inverterProperties?.find { it.key == "productType" }?.value ?: ""
    }

    fun getInverterId(uniqueIdentifier: String): String {
        return try {
            // split always yields at least one element, so a string without '::' is returned
            // whole.
            uniqueIdentifier.split("::").last()
        } catch (e: Exception) {
            Logger.w(TAG, "Failed to parse inverted ID ($uniqueIdentifier", e)
            ""
        }
    }
}
