/*
 * Both token and signature have no default and must be present when decoding.
 */
package common.plenticore.dto

import kotlinx.serialization.Serializable

@Serializable
data class FinishResponse(val token: String, val signature: String)
