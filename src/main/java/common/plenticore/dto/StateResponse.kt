/*
 * Decodes a state reply; every field but stateService defaults to null when its key is absent.
 */
package common.plenticore.dto

import kotlinx.serialization.Serializable

@Serializable
data class StateResponse(
    val stateService: String,
    val resultOptions: String? = null,
    val cntOptions: Int? = null,
    val resultConfig: String? = null,
    val cntConfig: Int? = null,
)
