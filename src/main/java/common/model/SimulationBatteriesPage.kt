/*
 * Labelled page of batteries whose per-page limit is read from the batteries_per_page key; it also
 * supports Java serialization.
 */
package common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SimulationBatteriesPage(
    val label: String,
    @SerialName("batteries_per_page")
    val maxPerPage: Int,
    val batteries: List<Battery>,
): java.io.Serializable
