/*
 * Bundles a plant's live consumption, generation, battery and wallbox state with its inverters,
 * and derives one combined inverter list for web access.
 */
package common.liveData.model

import common.date.DateTime
import common.model.livedata.InverterLiveData
import common.wallbox.Wallbox

data class PlantLiveData(
    val dateTime: DateTime?,
    val consumption: Consumption,
    val generation: Generation,
    val stateOfCharge: StateOfCharge,
    val wallbox: Wallbox,
    private val inverters: List<InverterLiveData>,
    private val ksemInverters: List<WebInverter>
) {
    /**
     * Only checked-in inverters are converted and marked non-KSEM, with a missing local IP
     * becoming an empty string; the KSEM inverters are appended after them unfiltered, and the
     * list is built once.
     */
    val webInverters: List<WebInverter> by lazy {
        return@lazy inverters
            .filter {
                it.isCheckedIn
            }
            .map {
                WebInverter(
                    id = it.id,
                    name = it.deviceName,
                    isKsem = false,
                    ipAddress = it.deviceLocalIp.orEmpty(),
                    isCheckedIn = it.isCheckedIn
                )
            } + ksemInverters
    }
}
