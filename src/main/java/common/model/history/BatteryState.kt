/*
 * Classifies battery capability across inverters. If no inverter supports a battery the result is
 * NotSupported, if any has one available it is Installed, and otherwise it is Supported; an empty
 * list gives NotSupported.
 */
package common.model.history

import common.model.Inverter

enum class BatteryState {
    NotSupported,
    Supported,
    Installed;

    companion object {
        fun getState(inverter: Inverter): BatteryState {
            return getState(listOf(inverter))
        }
        fun getState(inverters: List<Inverter>): BatteryState {
            if (!inverters.any { it.isBatterySupported }) return NotSupported
            return if (inverters.any { it.isBatteryAvailable }) Installed else Supported
        }
    }
}
