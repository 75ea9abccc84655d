/*
 * Adds a confirm-before-delete dialog to the plant notifications fragment that runs the caller's
 * action only when the delete button is pressed.
 */
package com.quatefen.solarapp.plant_notifications

import app.core.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun PlantNotificationsFragment.showDeleteDialog(onDeleteAction: () -> Unit) {
    // With no attached context, nothing is shown and the action never runs.
    context?.let {
        MaterialAlertDialogBuilder(it)
            .setTitle(R.string.notification_delete_dialog_title)
            .setMessage(R.string.notification_delete_dialog_message)
            .setPositiveButton(R.string.delete) { di, _ -> di.dismiss();onDeleteAction() }
            .setNegativeButton(R.string.cancel) { di, _ -> di.dismiss() }
            .show()
    }
}
