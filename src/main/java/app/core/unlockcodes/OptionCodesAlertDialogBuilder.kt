/*
 * Builds a Material alert dialog with a fixed option-code title and a single OK button. The list
 * overload turns option codes into one message string and hands it to the message overload.
 */
package app.core.unlockcodes

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.core.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import common.model.plenticoins.response.OptionCodes

object OptionCodesAlertDialogBuilder {
    fun create(context: Context, message: String, onDismiss: () -> Unit = {}) =
        MaterialAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.option_code_title))
            .setMessage(message)
            .setPositiveButton(context.getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                // The callback runs after dismiss and only from the OK button, not when the dialog
                // is closed another way.
                onDismiss()
            }.create()

    fun create(context: Context, list: List<OptionCodes>?, onDismiss: () -> Unit = {}): AlertDialog {
        // A null or empty list shows the empty-state string instead of any codes.
        val message = if (list.isNullOrEmpty())
            context.getString(R.string.option_code_empty)
        else {
            // Each entry adds its formatted serial number, then each code, plus its type only when
            // the trimmed type is non-empty. Entries and codes are joined with no separator, so
            // any spacing must come from the format strings.
            list.joinToString("") { option ->
                "${String.format(context.getString(R.string.option_codes_serial_number_title), option.serialNumber)}${
                    option.optionCodes?.joinToString("") { code ->
                        "${String.format(context.getString(R.string.option_code_code), code.code)}${
                            code.type.takeIf { !it?.trim().isNullOrEmpty() }?.let {
                                String.format(context.getString(R.string.option_code_type), it)
                            } ?: ""}"
                    }
                }"
            }
        }

        return create(context, message, onDismiss)
    }
}
