/*
 * Builds a Generation from one live-data reading and the per-inverter readings, passing feed-in
 * and self-consumption through unchanged.
 */
package common.liveData.mapper

import common.liveData.model.Generation
import common.model.api.SingleQuatefenData
import common.model.livedata.InverterLiveData

object GenerationMapper {
    fun map(
        liveData: SingleQuatefenData,
        inverterLiveData: List<InverterLiveData>
    ): Generation {
        return Generation(
            feedIn = liveData.feedIn,
            selfConsumption = liveData.selfConsumption,
            allInverters = inverterLiveData
                .sortedBy {
                    it.deviceName
                }.map {
                    it.pvPowerPerString
                }.flatten().map {
                    it.value
                }
        )
    }
}
