/*
 * Builds a Material alert dialog that shows the partly-accepted consent message with one OK
 * button, which dismisses the dialog and then runs onDismiss.
 */
package com.quatefen.solarapp.android.consent

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.core.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object ConsentAlertDialogBuilder {
    fun create(
        context: Context,
        onDismiss: () -> Unit = {},
    ): AlertDialog =
        MaterialAlertDialogBuilder(context)
            .setMessage(context.getString(R.string.consent_partly_accepted))
            .setPositiveButton(context.getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                // Runs only from the OK button, after the dismiss. Closing the dialog any other
                // way does not call it.
                onDismiss()
            }.create()
}
