/*
 * Pairs a Double value with a DateTime; each conversion builds a new instance from the transformed
 * value and the same dateTime, leaving the original unchanged.
 */
package common.model.api

import common.date.DateTime
import common.util.getNegativeToZero
import common.util.getToPositive

data class DataTime(val value: Double, val dateTime: DateTime) {
    fun negativeToZero() = DataTime(value.getNegativeToZero(), dateTime)
    fun toPositive() = DataTime(value.getToPositive(), dateTime)
}
