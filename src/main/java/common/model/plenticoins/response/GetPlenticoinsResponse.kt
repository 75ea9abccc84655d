/*
 * Serializable wrapper around a single nullable coin count.
 */
package common.model.plenticoins.response

import kotlinx.serialization.Serializable

/**
 * A missing field decodes to 0, but an explicit null stays null.
 */
@Serializable
data class GetPlenticoinsResponse(
    val plentiCoins: Int? = 0,
)
