/*
 * Holds a decoded JSON reply carrying a transaction id, nonce, salt and round count.
 */
package common.plenticore.dto

import kotlinx.serialization.Serializable

@Serializable
data class StartResponse(
    val transactionId: String,
    val nonce: String,
    val salt: String,
    val rounds: Int,
)
