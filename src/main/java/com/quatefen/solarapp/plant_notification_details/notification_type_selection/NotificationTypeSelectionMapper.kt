/*
 * Turns the preselected notification types into one selectable item per known type, in the order
 * given by ErrorClassType.allCases.
 */
package com.quatefen.solarapp.plant_notification_details.notification_type_selection

import app.core.multi_selection.SelectableItem

import common.model.error.ErrorClassType

internal object NotificationTypeSelectionMapper {

    fun map(
        selectedNotificationTypes: List<ErrorClassType>
    ): List<SelectableItem<ErrorClassType>> =
        ErrorClassType.allCases.map {
            // For cases [A, B] and a selection of [B], A is unselected and B is selected; a
            // selected type missing from allCases is dropped.
            val isSelected = selectedNotificationTypes.contains(it)

            SelectableItem(
                item = it,
                isSelected = isSelected,
            )
        }
}
