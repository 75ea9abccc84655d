/*
 * Gives each transmission time type the string resource id of its label. The when has no else
 * branch, so a new type value needs a case here.
 */
package app.core.extension

import app.core.R

import common.model.notifications.ErrorTransmissionTimeType

val ErrorTransmissionTimeType.stringId: Int get() = when(this) {
    ErrorTransmissionTimeType.END_OF_DAY -> R.string.notification_transmission_time_end_of_day
    ErrorTransmissionTimeType.IMMEDIATELY -> R.string.notification_transmission_time_immediately
}
