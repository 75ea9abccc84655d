/*
 * Builds the list of inverters for a plant from the device records that dataSources returns for
 * that plant's id. Each device becomes one Inverter, and only checked-in ones are kept. A missing
 * device list or any thrown exception is logged and gives null. A callback variant starts the same
 * lookup in a coroutine and hands the result to the caller.
 */
package common.repository

import common.model.Inverter
import common.restApi.device.ComponentDTO
import common.util.Helper
import crossplatform.coroutines.applicationDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logger.Logger

class InvertersRepository(private val dataSources: DataSources) {

    private val TAG = "InvertersRepository"

    suspend fun getPlantInverters(
        plantId: Long
    ): List<Inverter>? {
        // The outer catch covers getDataSources and the inner one covers the mapping; both log and
        // return null, so a failure looks the same to callers as a plant with no device list.
        try {
            Logger.log(TAG, "Getting inverters for plant ${plantId}")
            val devices =  dataSources.getDataSources(plantId.toString())
            try {
                if (devices != null) {
                    var inverters =  devices.map { device ->
                        val components = device.components
                        // The first INVERTER component supplies id, firmware, capacity and
                        // uniqueIdentifier; without one these fall back to 0, "", 0.0 and
                        // "inverter::1".
                        val inverter = components.firstOrNull{ c -> (c.type == ComponentDTO.ComponentType.INVERTER)}

                        // Both version fields come from the same firmware value. Capacity has
                        // commas turned into dots before parsing, so "5,5" gives 5.5, and
                        // unparseable text gives 0.0.
                        Inverter(
                            id  = device.id,
                            deviceId = device.customProperties.find { it.key == "quatefenDeviceId" }?.value ?: "",
                            inverterDeviceId = inverter?.id ?: 0,
                            deviceName = device.name,
                            deviceLocalIp = Helper.getDeviceLocalIp(device.customProperties),
                            deviceFwVersion = inverter?.firmware ?: "",
                            deviceUiVersion = inverter?.firmware ?: "",
                            powerId = device.customProperties.find { it.key == "powerId" }?.value?.toIntOrNull() ?: 0,
                            installedPower = inverter?.componentCustomProperties?.find {it.key == "capacity"}?.value?.replace(",",".")?.toDoubleOrNull() ?: 0.0,
                            isCheckedIn = device.isCheckedIn,
                            isBatterySupported = device.customProperties.find { it.key == "isBatterySupported" }?.value?.toBoolean() ?: false,
                            isBatteryAvailable = device.components.any { it.type == ComponentDTO.ComponentType.BATTERY },
                            uniqueIdentifier = inverter?.uniqueIdentifier ?: "inverter::1",
                        )
                    }
                    // Filtering after mapping can give an empty list, which is not the same as the
                    // null returned when there are no devices.
                    inverters = inverters.filter { it.isCheckedIn }
                    return inverters
                }
                return null
            }
            catch (e: Exception) {
                Logger.error(e)
                return null
            }
        }
        catch (e: Exception) {
            Logger.error(e)
            return null
        }
    }

    fun getPlantInvertersAsync(plantId: String, callback: (List<Inverter>?) -> Unit) {
        // The callback runs on applicationDispatcher, and the launch is not tied to any lifecycle.
        // A non-numeric plantId throws inside the coroutine before getPlantInverters is reached.
        GlobalScope.launch(applicationDispatcher) {
           val inverters = getPlantInverters(plantId = plantId.toLong())
            callback(inverters)
        }
    }
}
