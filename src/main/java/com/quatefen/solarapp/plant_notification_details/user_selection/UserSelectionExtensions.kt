/*
 * Puts the preselected users into the fragment arguments and reads them back under the same key.
 */
package com.quatefen.solarapp.plant_notification_details.user_selection

import androidx.core.os.bundleOf

import common.model.user.UserLimited

private const val ARG_PLANT_USERS = "arg_plant_users"

internal fun UserSelectionFragment.buildArguments(
    users: List<UserLimited>
) = bundleOf(
    ARG_PLANT_USERS to users,
)

/**
 * Falls back to an empty list when there are no arguments or they hold no List.
 */
internal fun UserSelectionFragment.getSelectedUsers() =
    arguments?.getSerializable(ARG_PLANT_USERS) as? List<UserLimited> ?: emptyList()
