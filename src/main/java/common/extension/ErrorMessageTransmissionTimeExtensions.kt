/*
 * Lists every ErrorMessageTransmissionTime value except UNKNOWN__, kept in the enum's declaration
 * order.
 */
package common.extension

import common.type.ErrorMessageTransmissionTime

val ErrorMessageTransmissionTime.Companion.allCases : List<ErrorMessageTransmissionTime>
    get() = ErrorMessageTransmissionTime.values().filter { it != ErrorMessageTransmissionTime.UNKNOWN__ }
