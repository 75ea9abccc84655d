/*
 * Holds one validation state for each editable field of a plant notification and folds them into a
 * single validity answer for the whole form.
 */
package com.quatefen.solarapp.plant_notification_details.model

import app.core.validation.ValidationState
import app.core.validation.toSingleState

data class PlantNotificationDetailsValidationState(
    val name: ValidationState,
    val transmissionTime: ValidationState,
    val status: ValidationState,
    val users: ValidationState,
    val notificationTypes: ValidationState
) {

    fun isInvalid(): Boolean {
        // toSingleState decides how these states combine, so it also decides whether a single
        // failing field marks the whole notification invalid.
        return listOf(name, transmissionTime, status, users, notificationTypes)
            .toSingleState()
            .isInvalid
    }

}
