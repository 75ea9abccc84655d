/*
 * Holds an inverter's name and maximum DC power, deserialized from the dc_power_max key.
 */
package common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SimulationInverter(
    val name: String,
    @SerialName("dc_power_max") val dcPowerMax: Double
) : java.io.Serializable
