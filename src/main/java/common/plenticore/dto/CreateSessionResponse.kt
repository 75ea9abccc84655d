/*
 * Has no default, so decoding fails when the sessionId field is absent.
 */
package common.plenticore.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreateSessionResponse(val sessionId: String)
