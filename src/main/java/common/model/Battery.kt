/*
 * Serializable battery specification for kotlinx and Java serialization, reading
 * charging_power_max into chargingPowerMax.
 */
package common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Battery(
    val name: String,
    val capacity: Double,
    @SerialName("charging_power_max")
    val chargingPowerMax: Double,
    val efficiency: Double
): java.io.Serializable
