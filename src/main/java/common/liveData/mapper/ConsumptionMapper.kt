/*
 * Copies the battery, grid and PV parts of one live-data reading into a Consumption, field for
 * field.
 */
package common.liveData.mapper

import common.liveData.model.Consumption
import common.model.api.SingleQuatefenData

object ConsumptionMapper {
    fun map(from: SingleQuatefenData): Consumption {
        return Consumption(
            fromBattery = from.fromBattery,
            fromGrid = from.fromGrid,
            fromPv = from.fromPv
        )
    }
}
