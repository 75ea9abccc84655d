/*
 * Groups simulation inverters under a label with a per-page limit, read from the inverter_per_page
 * and inverter keys.
 */
package common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SimulationInvertersPage(
    val label: String,
    @SerialName("inverter_per_page") val maxPerPage: Int,
    @SerialName("inverter") val inverters: List<SimulationInverter>
) : java.io.Serializable
