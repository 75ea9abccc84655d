/*
 * Stores the preselected notification types in the fragment arguments under one private key, and
 * reads them back under that same key.
 */
package com.quatefen.solarapp.plant_notification_details.notification_type_selection

import androidx.core.os.bundleOf

import common.model.error.ErrorClassType

private const val ARG_NOTIFICATION_TYPES = "arg_notification_types"

internal fun NotificationTypeSelectionFragment.buildArguments(
    notificationTypes: List<ErrorClassType>
) = bundleOf(
    ARG_NOTIFICATION_TYPES to notificationTypes,
)

/**
 * Returns an empty list when no arguments were set or the stored value is not a List, so callers
 * never get null.
 */
internal fun NotificationTypeSelectionFragment.getSelectedNotificationTypes() =
    arguments?.getSerializable(ARG_NOTIFICATION_TYPES) as? List<ErrorClassType> ?: emptyList()
