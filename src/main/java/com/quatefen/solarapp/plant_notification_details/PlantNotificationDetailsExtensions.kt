/*
 * The fragment's argument bundle and the view model's SavedStateHandle lookup share one key, so a
 * notification passed to buildArguments is read back by fromSavedStateHandle, which gives null
 * when none was passed.
 */
package com.quatefen.solarapp.plant_notification_details

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle

import common.model.notifications.PlantNotification

private const val ARG_PLANT_NOTIFICATION = "arg_plant_notification"

fun PlantNotificationDetailsFragment.buildArguments(
    plantNotification: PlantNotification? = null
): Bundle = bundleOf(
    ARG_PLANT_NOTIFICATION to plantNotification
)

fun PlantNotificationDetailsViewModel.fromSavedStateHandle(
    savedStateHandle: SavedStateHandle
) = savedStateHandle.get<PlantNotification>(
    ARG_PLANT_NOTIFICATION
)
