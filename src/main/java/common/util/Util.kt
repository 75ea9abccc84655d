/*
 * Formats numbers for display: nice keeps two decimals below 10, one below 100 and none from 100
 * up, so 3.456 gives "3.46". toEnergyPair applies it after dividing by the chosen energy unit's
 * divider.
 */
package common.util

import kotlin.math.roundToInt

object Util {
    fun nice(value: Double, wholeNumber: Boolean = false): String = (if (wholeNumber)
        value.roundToInt()
    else when {
        value < 10 -> ((value * 100).roundToInt() / 100.0)
        value < 100 -> ((value * 10).roundToInt() / 10.0)
        else -> value.roundToInt()
    }).toString()

    fun toEnergy(value: Double): String = toEnergyPair(value).toString()

    fun toEnergyPair(value: Double): ValueUnitPair {
        val unit = Units.getEnergyUnit(value)
        return nice(value / unit.divider).let { ValueUnitPair(it, unit.unit) }
    }
}
