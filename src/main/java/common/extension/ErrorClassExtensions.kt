/*
 * Lists every ErrorClass value except UNKNOWN__, in declaration order.
 */
package common.extension

import common.type.ErrorClass

val ErrorClass.Companion.allCases : List<ErrorClass>
    get() = ErrorClass.values().filter { it != ErrorClass.UNKNOWN__ }
