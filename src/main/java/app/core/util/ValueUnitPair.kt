/*
 * Pairs a formatted number with its unit, printed as "value unit".
 */
package app.core.util

data class ValueUnitPair(val value: String, val unit: String) {
    override fun toString(): String {
        return "$value $unit"
    }
}
