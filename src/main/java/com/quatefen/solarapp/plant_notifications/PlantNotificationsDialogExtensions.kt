package com.quatefen.solarapp.plant_notifications

import app.core.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun PlantNotificationsFragment.showDeleteDialog(onDeleteAction: () -> Unit) {
    // Without an attached context nothing is shown, so onDeleteAction never runs; it only runs
    // after the delete button dismisses the dialog.
    context?.let {
        MaterialAlertDialogBuilder(it)
            .q(R.string.notification_delete_dialog_title)
            .g(R.string.notification_delete_dialog_message)
            .m(R.string.delete) { di, _ -> di.dismiss();onDeleteAction() }
            .i(R.string.cancel) { di, _ -> di.dismiss() }
            .t()
    }
}
