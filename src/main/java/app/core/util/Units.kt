/*
 * Picks a display scale for a raw watt-hour, watt, watt-peak or gram value. Each function compares
 * the value against powers of 1000 and returns a UnitData holding the divider and the unit label.
 * The extensions in UnitsKt divide by that divider before printing.
 */
package app.core.util

object Units {

    fun getEnergyUnit(value: Double, isWh: Boolean = false): UnitData {
        // Multiplying the thresholds by 2.5 keeps a value in the smaller unit longer. With isWh =
        // true, 2000 stays 2000 Wh rather than 2 kWh, because 2000 < 2500. Negative values always
        // take the first branch.
        val x = if (isWh) 2.5 else 1.0
        return when {
            value < 1000 * x -> UnitData(1f, "Wh")
            value < 1000000 * x -> UnitData(1000f, "kWh")
            value < 1000000000 * x -> UnitData(1000000f, "MWh")
            value < 1000000000000 * x -> UnitData(1000000000f, "GWh")
            else -> UnitData(1000000000000f, "TWh")
        }
    }

    fun getPowerUnit(value: Double, isW: Boolean = false): UnitData {
        val x = if (isW) 2.5 else 1.0
        return when {
            value < 1000 * x -> UnitData(1f, "W")
            value < 1000000 * x -> UnitData(1000f, "kW")
            value < 1000000000 * x -> UnitData(1000000f, "MW")
            value < 1000000000000 * x -> UnitData(1000000000f, "GW")
            else -> UnitData(1000000000000f, "TW")
        }
    }

    fun getEnergyUnit(value: Float, isWh: Boolean = false) = getEnergyUnit(value.toDouble(), isWh)

    fun getPowerUnit(value: Float, isW: Boolean = false) = getPowerUnit(value.toDouble(), isW)

    fun getPowerPeakUnit(value: Double): UnitData = when {
        value < 1000 -> UnitData(1f, "Wp")
        value < 1000 * 1000 -> UnitData(1000f, "kWp")
        value < 1000 * 1000 * 1000 -> UnitData(1000000f, "MWp")
        // The Long literal keeps the 10^12 product from overflowing Int. The smaller products
        // still fit in Int.
        value < 1000L * 1000 * 1000 * 1000 -> UnitData(1000000000f, "GWp")
        else -> UnitData(1000000000000f, "TWp")
    }

    fun getWeightUnit(value: Double): UnitData {
        return when {
            value < 1000 -> UnitData(1f, "g")
            value < 1000000 -> UnitData(1000f, "kg")
            // Everything from 10^6 g up to below 10^12 g is shown in tonnes, so 5e9 g gives 5000
            // t.
            value < 1000L * 1000 * 1000 * 1000 -> UnitData(1000000f, "t")
            else -> UnitData(1000000000000f, "Mt")
        }
    }
}
