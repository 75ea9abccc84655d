/*
 * Builds the two Material dialogs the plant-user list uses to confirm removing a user and to
 * change a user's role. Each dialog reports the choice only through the callback it is given.
 * Neither shows anything when the fragment has no context.
 */
package com.quatefen.solarapp.plant_users.screens.list

import android.annotation.SuppressLint
import android.view.LayoutInflater

import app.core.extension.getStringId
import app.core.view.bottom_sheet.BottomSheetView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quatefen.solarapp.plant_users.R
import com.quatefen.solarapp.plant_users.model.PlantUserItem

import common.userPermissions.model.UserRole

/**
 * The layout is inflated with a null parent because the dialog supplies the container, so the lint
 * warning about that is suppressed.
 */
@SuppressLint("InflateParams")
fun PlantUsersFragment.showDeleteUserDialog(
    plantUserItem: PlantUserItem,
    onPositiveButtonClick: () -> Unit
) {
    context?.let { context ->
        MaterialAlertDialogBuilder(context).apply {
            setTitle(app.core.R.string.user_role_delete_title)
            setMessage(getString(app.core.R.string.user_role_delete_message, plantUserItem.user.emailAddress))
            setPositiveButton(app.core.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed before the callback runs.
                onPositiveButtonClick()
            }
            setNegativeButton(app.core.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            // Owners get an extra warning layout in the dialog, while other roles see only the
            // title and message.
            if (plantUserItem.user.role == UserRole.OWNER) {
                setView(
                    LayoutInflater.from(context).inflate(R.layout.dialog_delete_plant_user_warning, null, false)
                )
            }
            show()
        }
    }
}

@SuppressLint("InflateParams")
fun PlantUsersFragment.showEditUserDialog(
    plantUserItem: PlantUserItem,
    onPositiveButtonClick: (role: UserRole) -> Unit
) {
    context?.let { context ->
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_plant_user, null, false)
        // The picker lives inside the freshly inflated layout, so it is looked up there rather
        // than among the fragment's views.
        val userRoleBottomSheetView = view.findViewById<BottomSheetView<UserRole>>(R.id.userRoleBottomSheet)

        userRoleBottomSheetView.apply {
            // Roles are labelled with their localized names through getStringId.
            mapValueAsString { context.getString(it.getStringId()) }
            // Offers every role, with the user's current one preselected.
            setItems(UserRole.allCases, plantUserItem.user.role)
            setHint(app.core.R.string.hint_user_role)
        }

        MaterialAlertDialogBuilder(context).apply {
            setTitle(app.core.R.string.user_role_edit_title)
            setPositiveButton(app.core.R.string.save) { dialog, _ ->
                dialog.dismiss()
                // If nothing is selected, VIEWER is reported as the chosen role.
                onPositiveButtonClick(userRoleBottomSheetView.selectedItem ?: UserRole.VIEWER)
            }
            setNegativeButton(app.core.R.string.cancel) { dialog, _  ->
                dialog.dismiss()
            }
            setView(view)
            show()
        }
    }
}
