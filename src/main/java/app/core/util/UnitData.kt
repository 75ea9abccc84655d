/*
 * Pairs a float divider with a unit string as a serializable value.
 */
package app.core.util

import java.io.Serializable

data class UnitData(val divider: Float, val unit: String) : Serializable
