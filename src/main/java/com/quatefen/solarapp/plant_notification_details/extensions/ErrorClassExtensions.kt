/*
 * Maps each notification error class to the string resource id used for its displayed name. Only
 * ids are returned, so callers resolve them with a Context. The @StringRes annotation lets lint
 * check that the Int is used as a string resource.
 */
package com.quatefen.solarapp.plant_notification_details.extensions

import androidx.annotation.StringRes

import com.quatefen.solarapp.plant_notification_details.R

import common.type.ErrorClass

/**
 * The when has no else branch, so a new ErrorClass value stops compilation until it is mapped
 * here.
 */
@StringRes
fun ErrorClass.getStringId(): Int =
    when (this) {
        ErrorClass.BATTERYCOMMUNICATIONFAULT -> R.string.notification_type_battery_communication_fault
        ErrorClass.BATTERYFAULT -> R.string.notification_type_battery_fault
        ErrorClass.ENERGYMETERFAULT -> R.string.notification_type_energy_meter_fault
        ErrorClass.EXTERNALGENERATORFAULT -> R.string.notification_type_external_generator_fault
        ErrorClass.INVERTERBELOWAVERAGEYIELD -> R.string.notification_type_inverter_below_average_yield
        ErrorClass.INVERTERRESIDUALCURRENT -> R.string.notification_type_inverter_residual_current
        ErrorClass.INVERTERINSULATIONERROR -> R.string.notification_type_inverter_insulation_error
        ErrorClass.INVERTERCOMMUNICATIONFAILURE -> R.string.notification_type_inverter_communication_failure
        ErrorClass.INVERTERPOWERREDUCTION -> R.string.notification_type_inverter_power_reduction
        ErrorClass.INVERTERFANFAULT -> R.string.notification_type_inverter_fan_fault
        ErrorClass.INVERTERGRIDFAULT -> R.string.notification_type_inverter_grid_fault
        ErrorClass.INVERTERSYSTEMFAULT -> R.string.notification_type_inverter_system_fault
        ErrorClass.INVERTEREXCESSTEMPERATURE -> R.string.notification_type_inverter_excess_temperature
        ErrorClass.INVERTERINFORMATION -> R.string.notification_type_inverter_information
        // UNKNOWN__ maps to the error_blank resource rather than to a notification type name.
        ErrorClass.UNKNOWN__ -> R.string.error_blank
    }
