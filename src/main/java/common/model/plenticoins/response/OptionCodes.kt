/*
 * Pairs an optional serial number with an optional list of OptionCode entries for serialization.
 */
package common.model.plenticoins.response

import common.model.plenticoins.OptionCode
import kotlinx.serialization.Serializable

/**
 * Both fields default to null when absent from the input.
 */
@Serializable
data class OptionCodes(
    val serialNumber: String? = null,
    val optionCodes: List<OptionCode>? = null
)
