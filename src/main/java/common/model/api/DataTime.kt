package common.model.api

import common.date.DateTime
import common.util.negativeToZero
import common.util.toPositive

/**
 * Both conversions return a new instance and keep dateTime unchanged.
 */
data class DataTime(val value: Double, val dateTime: DateTime) {
    fun negativeToZero() = DataTime(value.negativeToZero, dateTime)
    fun toPositive() = DataTime(value.toPositive, dateTime)
}
