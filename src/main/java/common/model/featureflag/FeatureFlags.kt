/*
 * Deserializes the flag set, reading the upgradeRequired and features keys into renamed
 * properties; absent keys default to false, zero or an empty list.
 */
package common.model.featureflag

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeatureFlags(
    @SerialName("upgradeRequired")
    val isUpgradeRequired: Boolean? = false,
    val apiLevel: Int = 0,
    @SerialName("features")
    val data: List<FeatureFlag> = emptyList()
)
