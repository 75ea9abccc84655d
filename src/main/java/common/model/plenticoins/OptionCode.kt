/*
 * Carries one option record decoded by kotlinx.serialization; every field is optional and null
 * when missing.
 */
package common.model.plenticoins

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OptionCode(
    val code: String? = null,
    val type: String? = null,
    @SerialName("type-name")
    val typeName: String? = null,
    @SerialName("smart-function-number")
    val smartFunctionNumber: Long? = null
)
