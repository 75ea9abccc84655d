/*
 * Serializable request body carrying the list of card code strings to add.
 */
package common.api.request

import kotlinx.serialization.Serializable

@Serializable
data class AddPlenticoinsCardsRequest(
  val codes: List<String>
)
