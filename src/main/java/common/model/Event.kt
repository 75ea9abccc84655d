/*
 * Device error event; serial number and timestamp default to empty, error class to null.
 */
package common.model

import common.model.error.ErrorClassType

data class Event(
    val deviceId: Long,
    val plantId: Long,
    val serialNumber: String = "",
    val errorCode: Long,
    val errorClass: ErrorClassType? = null,
    val timestamp: String = ""
)
