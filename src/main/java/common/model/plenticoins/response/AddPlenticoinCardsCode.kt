/*
 * Decoded response with an optional code and error string, each null when absent.
 */
package common.model.plenticoins.response

import kotlinx.serialization.Serializable

@Serializable
data class AddPlenticoinCardsCode(
    val code: String? = null,
    val error: String? = null
)
