/*
 * Pairs a unit label with the divider that scales raw values into it.
 */
package common.util

import java.io.Serializable

data class UnitData(
    val divider: Float,
    val unit: String
) : Serializable
