/*
 * Builds a Material dialog that shows a log text under a fixed title and closes through a single
 * OK button.
 */
package com.quatefen.solarapp.android.features_pro.mainkey

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.core.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object LogAlertDialogBuilder {
    fun create(
        context: Context,
        log: String,
        onDismiss: () -> Unit = {}
    ): AlertDialog {
        return MaterialAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.plenticoins))
            .setMessage(log)
            .setPositiveButton(context.getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                // Runs only after OK is tapped. Closing the dialog with back or an outside tap
                // skips it.
                onDismiss()
            }
            .create()
    }
}
