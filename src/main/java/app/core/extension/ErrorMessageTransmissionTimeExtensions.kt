/*
 * Maps each error-message transmission time to its notification string resource id, and gives null
 * for UNKNOWN__.
 */
package app.core.extension

import app.core.R
import common.type.ErrorMessageTransmissionTime

fun ErrorMessageTransmissionTime.getStringId(): Int? {
    // With no else branch, a new enum constant will not compile until it is mapped here.
    return when (this) {
        ErrorMessageTransmissionTime.ENDOFDAY -> R.string.notification_transmission_time_end_of_day
        ErrorMessageTransmissionTime.IMMEDIATELY -> R.string.notification_transmission_time_immediately
        ErrorMessageTransmissionTime.UNKNOWN__ -> null
    }
}
