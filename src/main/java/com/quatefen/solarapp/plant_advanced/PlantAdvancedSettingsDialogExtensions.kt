/*
 * Adds a fragment extension that asks for confirmation before deleting remote access; the callback
 * runs only from the positive button.
 */
package com.quatefen.solarapp.plant_advanced

import app.core.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun PlantAdvancedSettingsFragment. showDeleteRemoteAccessDialog(onDeleteAction: () -> Unit) {
    // Does nothing when the fragment has no context, so onDeleteAction never runs in that case.
    context?.let {
        MaterialAlertDialogBuilder(it)
            .setTitle(R.string.remote_access_delete_dialog_title)
            .setMessage(R.string.remote_access_delete_dialog_message)
            .setPositiveButton(R.string.delete) { dialog, which ->
                dialog.dismiss()
                onDeleteAction()
            }
            .setNegativeButton(R.string.cancel) { dialog, which ->
                dialog.dismiss()
            }
            .show()
    }
}
