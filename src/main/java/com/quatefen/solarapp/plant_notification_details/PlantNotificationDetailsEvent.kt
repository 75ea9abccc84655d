/*
 * The results the plant notification details screen reports are success, an API error carrying its
 * cause, or a changed plant.
 */
package com.quatefen.solarapp.plant_notification_details

import common.api.response.ApiResponseError

sealed class PlantNotificationDetailsEvent {
    object Success : PlantNotificationDetailsEvent()
    data class Error(val error: ApiResponseError) : PlantNotificationDetailsEvent()
    object PlantChanged : PlantNotificationDetailsEvent()
}
