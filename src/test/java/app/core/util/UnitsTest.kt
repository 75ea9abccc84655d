/*
 * Tests the unit formatting helpers, which scale watts up to kilo units.
 */
package app.core.util

import org.junit.Assert.assertEquals
import org.junit.Test

class UnitsTest {

    @Test
    fun valuesTakeTheLargestUnitThatKeepsThemUnderAThousand() {
        assertEquals("640 W", 640.0.toPower())
        assertEquals("1.5 kW", 1500.0.toPower())
        assertEquals("12.3 kWh", 12345.0.toEnergy())
        // The pair form drops the sign: −1500 becomes "1.5" kW.
        assertEquals(ValueUnitPair("1.5", "kW"), (-1500.0).toPowerPairAbsValue())
    }

    @Test
    fun theWattHourScaleStepsUpOnlyFromTwoAndAHalfTimesTheLimit() {
        // In watt-hour mode 2000 stays in Wh and only 2500 steps up; without the flag, 2000
        // already shows as kWh.
        assertEquals("Wh", Units.getEnergyUnit(2000.0, isWh = true).unit)
        assertEquals("kWh", Units.getEnergyUnit(2500.0, isWh = true).unit)
        assertEquals("kWh", Units.getEnergyUnit(2000.0).unit)
    }
}
