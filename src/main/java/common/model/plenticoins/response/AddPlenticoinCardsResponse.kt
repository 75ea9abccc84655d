/*
 * Serializable result with three optional lists: strings under success and alreadyUsed,
 * AddPlenticoinCardsCode entries under error.
 */
package common.model.plenticoins.response

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a key missing from the input decodes to null rather than an
 * empty list.
 */
@Serializable
data class AddPlenticoinCardsResponse(
    val success: List<String?>? = null,
    val error: List<AddPlenticoinCardsCode?>? = null,
    val alreadyUsed: List<String?>? = null
)
