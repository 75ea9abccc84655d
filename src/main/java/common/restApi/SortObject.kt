/*
 * Serializable holder for three boolean flags that describe a sort state.
 */
package common.restApi

import kotlinx.serialization.Serializable

@Serializable
data class SortObject(
    val empty: Boolean,
    val unsorted: Boolean,
    val sorted: Boolean
)
