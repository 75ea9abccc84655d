/*
 * Enumerates serializable fault and information categories for batteries, energy meters, external
 * generators and inverters, plus a catch-all unknown value.
 */
package common.model.error

import kotlinx.serialization.Serializable

@Serializable
enum class ErrorClassType {
    BATTERY_COMMUNICATION_FAULT,
    BATTERY_FAULT,
    ENERGY_METER_FAULT,
    EXTERNAL_GENERATOR_FAULT,
    INVERTER_BELOW_AVERAGE_YIELD,
    INVERTER_RESIDUAL_CURRENT,
    INVERTER_INSULATION_ERROR,
    INVERTER_COMMUNICATION_FAILURE,
    INVERTER_POWER_REDUCTION,
    INVERTER_FAN_FAULT,
    INVERTER_GRID_FAULT,
    INVERTER_SYSTEM_FAULT,
    INVERTER_EXCESS_TEMPERATURE,
    INVERTER_INFORMATION,
    UNKNOWN_ERROR;

    companion object {
        /**
         * Lists every constant in declaration order, built once when the companion object is
         * initialized.
         */
        val allCases = values().asList()
    }
}
