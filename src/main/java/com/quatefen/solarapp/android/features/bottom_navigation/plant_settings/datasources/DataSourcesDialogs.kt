/*
 * Asks the user to confirm removing a data source and runs the caller's callback only if they
 * confirm.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources

import android.content.Context

import app.core.R

import com.google.android.material.dialog.MaterialAlertDialogBuilder

object DataSourcesDialogs {

    fun showDeleteWarning(
        context: Context?,
        onPositiveButtonClick: (() -> Unit)
    ) {
        // With no context there is no dialog, so the callback never runs.
        if (context == null) return

        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.data_source_checkout_title)
            .setMessage(R.string.data_source_checkout_message)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // The dialog closes before the callback runs. Cancel only closes it and runs
                // nothing.
                onPositiveButtonClick.invoke()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
}
