/*
 * Maps each ErrorClassType value to the string resource id of its notification type label, so
 * callers can resolve a localized name for an error class through the usual resource lookups.
 */
package com.quatefen.solarapp.plant_notification_details.extensions

import androidx.annotation.StringRes
import app.core.R
import common.model.error.ErrorClassType

@StringRes
fun ErrorClassType.getStringId(): Int {
    // The when is used as an expression and has no else branch, so it must cover every
    // ErrorClassType value. Adding a new value breaks compilation until it gets a mapping here.
    return when (this) {
        ErrorClassType.BATTERY_COMMUNICATION_FAULT -> R.string.notification_type_battery_communication_fault
        ErrorClassType.BATTERY_FAULT -> R.string.notification_type_battery_fault
        ErrorClassType.ENERGY_METER_FAULT -> R.string.notification_type_energy_meter_fault
        ErrorClassType.EXTERNAL_GENERATOR_FAULT -> R.string.notification_type_external_generator_fault
        ErrorClassType.INVERTER_BELOW_AVERAGE_YIELD -> R.string.notification_type_inverter_below_average_yield
        ErrorClassType.INVERTER_RESIDUAL_CURRENT -> R.string.notification_type_inverter_residual_current
        ErrorClassType.INVERTER_INSULATION_ERROR -> R.string.notification_type_inverter_insulation_error
        ErrorClassType.INVERTER_COMMUNICATION_FAILURE -> R.string.notification_type_inverter_communication_failure
        ErrorClassType.INVERTER_POWER_REDUCTION -> R.string.notification_type_inverter_power_reduction
        ErrorClassType.INVERTER_FAN_FAULT -> R.string.notification_type_inverter_fan_fault
        ErrorClassType.INVERTER_GRID_FAULT -> R.string.notification_type_inverter_grid_fault
        ErrorClassType.INVERTER_SYSTEM_FAULT -> R.string.notification_type_inverter_system_fault
        ErrorClassType.INVERTER_EXCESS_TEMPERATURE -> R.string.notification_type_inverter_excess_temperature
        ErrorClassType.INVERTER_INFORMATION -> R.string.notification_type_inverter_information
        // UNKNOWN_ERROR gets the inverter-specific unknown label, so an unknown error is shown
        // with the same wording as an unknown inverter issue.
        ErrorClassType.UNKNOWN_ERROR -> R.string.notification_type_inverter_unknown
    }
}
