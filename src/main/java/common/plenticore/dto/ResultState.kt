/*
 * Decodes through each SerialName, so notRunReady becomes NOT_READY and faulty becomes ERROR;
 * value holds that same string.
 */
package common.plenticore.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ResultState(val value: String) {
    @SerialName("notRunReady")
    NOT_READY("notRunReady"),

    @SerialName("ok")
    READY("ok"),

    @SerialName("faulty")
    ERROR("faulty"),

    @SerialName("ok_restart")
    OK_RESTART("ok_restart")
}
