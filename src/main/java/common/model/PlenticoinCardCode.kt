/*
 * Serializable card code record; only code is required, and every status field defaults to null
 * when absent.
 */
package common.model

import kotlinx.serialization.Serializable

@Serializable
data class PlenticoinCardCode(
    val code: String,
    val isValid: Boolean? = null,
    val hasError: Boolean? = null,
    val errorCode: String? = null,
    val isUsed: Boolean? = null
)
