/*
 * Groups one period's consumption, generation, feed-in, self-consumption and battery-charge
 * figures with the plant, its info values and wallbox; batteryCharge is the only nullable field.
 */
package common.model.aggregated

import common.model.InfoValues
import common.model.Plant
import common.wallbox.Wallbox

data class PlantData(val homeConsumption: ConsumptionData,
                     val homeGeneration: EnergyData,
                     val feedInEnergyData: EnergyData,
                     val selfConsumptionData: EnergyData,
                     val batteryCharge: EnergyData?,
                     val period: Period,
                     val plant: Plant,
                     val infoValues: InfoValues,
                     val wallbox: Wallbox)
