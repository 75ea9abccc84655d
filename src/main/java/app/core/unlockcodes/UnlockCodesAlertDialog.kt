/*
 * Shows one alert dialog for the result of an option-code load, choosing its content from the
 * UiState it was given. On Success in development mode the dialog receives the code list itself.
 * Otherwise Success and Error show a text message that carries the last sync time, or the
 * unknown-time text when no timestamp exists. A dialog this instance showed earlier is dismissed
 * before the next one is built.
 */
package app.core.unlockcodes

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.core.R
import app.core.state.UiState
import common.model.plenticoins.response.OptionCodes
import java.text.SimpleDateFormat
import logger.Logger

internal class UnlockCodesAlertDialog(
    private val context: Context,
    private val isDevelopmentModeEnabled: Boolean,
    private val optionCodes: List<OptionCodes>,
    private val state: UiState<*>,
    private val lastSyncTimestamp: Long? = null,
    private val onDismiss: () -> Unit
) {
    private var optionCodesAlertDialog: AlertDialog? = null
    /**
     * Pattern for lastSyncTimestamp, which SimpleDateFormat.format reads as epoch milliseconds.
     */
    private val dateTimeFormat = "yyyy-MM-dd HH:mm:ss"

    fun show() {
        // This text is computed even on paths that never use it, such as the development-mode list
        // or the empty-list message.
        val dateTimeLastSyncModeEnabled = if (lastSyncTimestamp != null) {
            val sdf = SimpleDateFormat(dateTimeFormat)
            sdf.format(lastSyncTimestamp)
        } else {
            context.getString(R.string.home_pro_last_sync_datetime_unknown)
        }

        optionCodesAlertDialog?.dismiss()

        // For any state other than Success or Error no new dialog is built, so the field keeps the
        // earlier dialog, and that dialog is shown again below.
        if (state is UiState.Success<*>) {
            if (isDevelopmentModeEnabled) {
                optionCodesAlertDialog = OptionCodesAlertDialogBuilder.create(
                    context, optionCodes, onDismiss
                )
            } else {
                // An empty list gets its own message instead of the sync-time text.
                val message = if (optionCodes.isEmpty()) {
                    context.getString(R.string.option_code_empty)
                } else {
                    // The string resource's placeholder is filled with the formatted sync time or
                    // the unknown text.
                    String.format(
                        context.getString(R.string.home_pro_load_unlock_codes_success),
                        dateTimeLastSyncModeEnabled
                    )
                }
                optionCodesAlertDialog = OptionCodesAlertDialogBuilder.create(
                    context, message, onDismiss
                )
            }
        } else if (state is UiState.Error) {
            optionCodesAlertDialog = OptionCodesAlertDialogBuilder.create(
                context, String.format(
                    context.getString(R.string.home_pro_load_unlock_codes_failure),
                    dateTimeLastSyncModeEnabled
                ), onDismiss
            )
        }

        // An exception from show is logged rather than rethrown, so a failed display does not
        // crash the caller.
        try {
            optionCodesAlertDialog?.show()
        } catch (e: Exception) {
            Logger.log(
                UnlockCodesAlertDialog::class.java.simpleName,
                e.message.toString()
            )
        }
    }
}
