/*
 * Lists every ErrorMessageStatus value except UNKNOWN__, in declaration order.
 */
package common.extension

import common.type.ErrorMessageStatus

val ErrorMessageStatus.Companion.allCases : List<ErrorMessageStatus>
    get() = ErrorMessageStatus.values().filter { it != ErrorMessageStatus.UNKNOWN__}
