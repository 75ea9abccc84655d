/*
 * Serializable pairing of a feature name with its on or off value.
 */
package common.model.featureflag

import kotlinx.serialization.Serializable

@Serializable
data class FeatureFlag(
    val name: String,
    val value: Boolean
)
