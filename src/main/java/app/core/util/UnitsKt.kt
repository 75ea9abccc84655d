/*
 * Turns raw numbers into "value unit" display strings. Units picks the divider and label, and the
 * scaled number is rounded either by Util.nice or by niceDouble plus DecimalFormat. The result is
 * wrapped in a ValueUnitPair, whose toString joins the two parts. Int overloads widen to Double
 * and delegate, while the Formatted and AbsValue variants reparse and reformat the rounded text.
 */
@file:JvmName("UnitsKt")

package app.core.util

import common.util.Util
import java.text.DecimalFormat
import kotlin.math.abs
import kotlin.math.roundToInt

fun Int.toEnergy(): String {
    return toDouble().toEnergyPair().toString()
}

fun Double.toEnergy(): String {
    return toEnergyPair().toString()
}

fun Int.toPower(): String {
    return toDouble().toPower()
}

fun Double.toPower(): String {
    return this.toPowerPair().toString()
}

fun Int.toPowerPair(): ValueUnitPair {
    return toDouble().toPowerPair()
}

fun Double.toPowerPair(): ValueUnitPair {
    val unitDef = Units.getPowerUnit(this)
    // The second argument to Util.nice is true only while the value stays in plain watts.
    return ValueUnitPair(Util.nice(this / unitDef.divider, unitDef.unit == "W"), unitDef.unit)
}

fun Double.toPowerPairAbsValue(): ValueUnitPair {
    // Both the unit choice and the scaled value use the magnitude, so -1500 and 1500 yield the
    // same pair.
    val unitDef = Units.getPowerUnit(abs(this))
    return ValueUnitPair(Util.nice(abs(this) / unitDef.divider, unitDef.unit == "W").asUnitFormatted(), unitDef.unit)
}

fun Int.toPowerPairAbsValue(): ValueUnitPair {
    return toDouble().toPowerPairAbsValue()
}

fun String.asUnitFormatted(): String {
    if (isEmpty()) return ""
    // The "0.##" pattern drops trailing zeros and keeps at most two decimals, so 2.50 becomes 2.5
    // and 3.0 becomes 3.
    val dFormat = DecimalFormat("0.##")
    return dFormat.format(this.toDouble())
}

/**
 * Nicify a Double value by reducing the decimal places based on its size.
 */
fun Double.niceDouble(): Double {
    return when {
        // Precision shrinks as the value grows: 3.14159 gives 3.14, 42.37 gives 42.4 and 123.6
        // gives 124. All negative values take this branch.
        this < 10.0 -> (this * 100.0).roundToInt() / 100.0
        this < 100.0 -> (this * 10.0).roundToInt() / 10.0
        else -> this.roundToInt().toDouble()
    }
}

fun Double.toEnergyPair(): ValueUnitPair {
    val unitDef = Units.getEnergyUnit(this)
    // For 12345 Wh the divider is 1000 and the unit is kWh, so 12.345 rounds to 12.3 and prints as
    // "12.3 kWh".
    val dVal = (this / unitDef.divider).niceDouble()
    val dFormat = DecimalFormat("0.##")
    return ValueUnitPair(dFormat.format(dVal), unitDef.unit)
}

fun Double.toPowerFormatted(): String {
    return this.toPowerPairFormatted().toString()
}

fun Double.toPowerPairFormatted(): ValueUnitPair {
    val pair = this.toPowerPair()
    // The copy keeps the unit and replaces only the value text.
    return pair.copy(value = pair.value.asUnitFormatted())
}

fun Double.toPowerPeak(): String {
    return this.toPowerPeakPair().toString()
}

fun Double.toPowerPeakPair(): ValueUnitPair {
    val unitDef = Units.getPowerPeakUnit(this)
    return ValueUnitPair(Util.nice(this / unitDef.divider), unitDef.unit)
}

fun Double.toWeight(): String {
    return this.toWeightPair().toString()
}

fun Double.toWeightFormatted(): String {
    return this.toWeightPairFormatted().toString()
}

fun Double.toWeightPair(): ValueUnitPair {
    val unitDef = Units.getWeightUnit(this)
    return ValueUnitPair(Util.nice(this / unitDef.divider, false), unitDef.unit)
}

fun Double.toWeightPairFormatted(): ValueUnitPair {
    val pair = this.toWeightPair()
    return pair.copy(value = pair.value.asUnitFormatted())
}
