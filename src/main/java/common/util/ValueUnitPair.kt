/*
 * Holds a formatted number and its unit, printed with one space between.
 */
package common.util

data class ValueUnitPair(val value: String, val unit: String) {
    override fun toString(): String = "$value $unit"
}
