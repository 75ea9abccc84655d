/*
 * Lists the known state strings; each constant's SerialName equals its value, so serialized names
 * and value lookups agree.
 */
package common.plenticore.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class StateServiceState(val value: String) {
    /**
     * Decoding a string not listed here throws rather than mapping to any constant.
     */
    @SerialName("init")
    INIT("init"),

    @SerialName("ready")
    READY("ready"),

    @SerialName("locked")
    LOCKED("locked"),

    @SerialName("processingOptions")
    PROCESSING_OPTIONS("processingOptions"),

    @SerialName("processingConfig")
    PROCESSING_CONFIG("processingConfig"),
}
