/*
 * Picks a display unit and its divider for energy, power, peak power and weight by comparing the
 * raw value against steps of 1000. Each method returns the first step whose upper bound the value
 * stays below, and the last step is open-ended. Negative values always stay in the base unit.
 */
package common.util

object Units {
    fun getEnergyUnit(value: Double): UnitData = when {
        value < 1000 -> UnitData(1F, "Wh")
        // For 2500 the first check fails and this one holds, so the value shows as 2500 / 1000 =
        // 2.5 kWh.
        value < 1000000 -> UnitData(1000F, "kWh")
        value < 1000000000 -> UnitData(1000000F, "MWh")
        value < 1000000000000 -> UnitData(1000000000F, "GWh")
        else -> UnitData(1000000000000F, "TWh")
    }

    fun getPowerUnit(value: Double): UnitData {
        return when {
            value < 1000 -> UnitData(1F, "W")
            value < 1000000 -> UnitData(1000F, "kW")
            value < 1000000000 -> UnitData(1000000F, "MW")
            value < 1000000000000 -> UnitData(1000000000F, "GW")
            else -> UnitData(1000000000000F, "TW")
        }
    }

    /**
     * The Float overloads widen to Double and use the same thresholds.
     */
    fun getEnergyUnit(value: Float) = getEnergyUnit(value.toDouble())
    fun getPowerUnit(value: Float) = getPowerUnit(value.toDouble())

    fun getPowerPeakUnit(value: Double): UnitData = when {
        value < 1000 -> UnitData(1F, "Wp")
        value < 1000000 -> UnitData(1000F, "kWp")
        value < 1000000000 -> UnitData(1000000F, "MWp")
        value < 1000000000000 -> UnitData(1000000000F, "GWp")
        else -> UnitData(1000000000000F, "TWp")
    }

    /**
     * Above tonnes the step is Mt, not Gt, so the divider stops at 10^12 and larger weights keep
     * growing in Mt.
     */
    fun getWeightUnit(value: Double): UnitData = when {
        value < 1000 -> UnitData(1F, "g")
        value < 1000000 -> UnitData(1000F, "kg")
        value < 1000000000000 -> UnitData(1000000F, "t")
        else -> UnitData(1000000000000F, "Mt")
    }
}
